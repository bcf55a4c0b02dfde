package com.sydelio.beam;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class UiServicesTransportLibTest {
    private static Object failure(Object boxed) {
        Result result = (Result) boxed;
        return result.isFailure() ? result.exceptionOrNull() : result.value;
    }

    @Test
    public void insetsWrapCompareSubtractBuildAndListen() {
        Application app = RuntimeEnvironment.getApplication();
        WindowInsets platform = new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 24, 0, 0)).build();
        o33 wrapped = o33.wrap(platform, new View(app));
        assertSame(platform, wrapped.toWindowInsets());
        assertEquals(wrapped, o33.wrap(platform, null));
        assertNotEquals(wrapped, o33.emptyInstance);
        assertNull(new o33().toWindowInsets());
        assertEquals(Insets.of(6, 0, 0, 5), o33.insetsMax(Insets.of(10, 20, 0, 5), 4, 30, 0, 0));

        z23 builder = new z23(wrapped);
        builder.d(2, Insets.of(0, 0, 0, 48));
        WindowInsets built = builder.build().toWindowInsets();
        assertEquals(48, built.getInsets(WindowInsets.Type.navigationBars()).bottom);
        assertEquals(24, built.getInsets(WindowInsets.Type.statusBars()).top);
        assertEquals(Insets.of(0, 24, 0, 0), new z23(o33.wrap(built, null)).insets.impl.h(1));

        View view = new View(app);
        List<o33> seen = new ArrayList<>();
        ViewInsetsHelper.installInsetsListener(view, (v, insets) -> {
            seen.add(insets);
            return insets;
        });
        view.dispatchApplyWindowInsets(platform);
        assertEquals(Collections.singletonList(wrapped), seen);
        View.OnApplyWindowInsetsListener callback = (v, insets) -> {
            seen.add(null);
            return insets;
        };
        view.setTag(R.id.tag_window_insets_animation_callback, callback);
        ViewInsetsHelper.dispatchWindowInsets(platform, view);
        ViewInsetsHelper.installInsetsListener(view, null);
        view.dispatchApplyWindowInsets(platform);
        assertEquals(3, seen.size());
        assertNull(seen.get(2));
    }

    @Test
    public void uiPiecesActAndTellTheirChannel() {
        e10 dart = new e10();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        new SystemUiVisibilityListener(new SystemUiHost(new PlatformChannel(dart)), view).onSystemUiVisibilityChange(4);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("flutter/platform SystemChrome.systemUIChange [false]"), dart.takeToDart());

        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        new AccessibilityClickSpan(7, new y1(node), 16).onClick(view);
        assertEquals(Collections.singletonList(16), Shadows.shadowOf(node).getPerformedActions());

        List<DialogInterface> cancelled = new ArrayList<>();
        DialogFragment fragment = new DialogFragment() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled.add(dialog);
            }
        };
        DialogCancelListener listener = new DialogCancelListener(fragment);
        listener.onCancel(null);
        fragment.mDialog = new Dialog(RuntimeEnvironment.getApplication());
        listener.onCancel(fragment.mDialog);
        assertEquals(Collections.singletonList(fragment.mDialog), cancelled);

        assertTrue(new AlgorithmicDarkeningFeature().a());
    }

    @Test
    public void heartbeatsTokenParcelAndBillingCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KeySyncManager sync = new KeySyncManager(app, "lib-test", Set.of("consumer"), () -> "fire-core/1", Runnable::run);
        sync.flushKeys();
        String header = (String) ((Task) sync.fetchToken()).result();
        JSONObject beats = new JSONObject(new String(gunzip(Base64.decode(header, Base64.URL_SAFE)), StandardCharsets.UTF_8));
        assertEquals("fire-core/1", beats.getJSONArray("heartbeats").getJSONObject(0).getString("agent"));
        String empty = new JSONObject(new String(gunzip(Base64.decode((String) ((Task) sync.fetchToken()).result(), Base64.URL_SAFE)), StandardCharsets.UTF_8)).getJSONArray("heartbeats").toString();
        assertEquals("[]", empty);

        Parcel parcel = Parcel.obtain();
        new TokenInfo("app", "sender", "scope", "sub", "entity").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TokenInfo back = TokenInfo.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("app", "sender", "scope", "sub", "entity", 0, "fcm-26.0.2"),
                Arrays.asList(back.appId, back.senderId, back.scope, back.subtype, back.authorizedEntity, back.flags, back.version));

        RemoteServiceClient client = new RemoteServiceClient(app);
        Bundle missing = (Bundle) new RemoteCallTask(client, 9, "inapp", null, null, null).call();
        assertEquals(Arrays.asList(2, 107), Arrays.asList(missing.getInt("RESPONSE_CODE"), missing.getInt("LOG_REASON")));
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("com.android.vending.billing.IInAppBillingService");
                Bundle answer = new Bundle();
                answer.putString("seen", code + " " + data.readInt() + " " + data.readString() + " " + data.readString());
                reply.writeNoException();
                reply.writeInt(1);
                answer.writeToParcel(reply, 0);
                return true;
            }
        };
        client.service = new RemoteServiceProxy(service);
        assertEquals("11 9 " + app.getPackageName() + " inapp", ((Bundle) new RemoteCallTask(client, 9, "inapp", null, null, null).call()).getString("seen"));
        client.service = new RemoteServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new android.os.DeadObjectException();
            }
        });
        Bundle dead = (Bundle) new RemoteCallTask(client, 9, "inapp", null, null, null).call();
        assertEquals(Arrays.asList(5, 2), Arrays.asList(dead.getInt("LOG_REASON"), dead.getInt("RESPONSE_CODE")));
        assertTrue(dead.getString("ADDITIONAL_LOG_DETAILS").contains("DeadObjectException"));
        assertSame(service, new BinderSessionProxy(service, "desc", 3).asBinder());
    }

    private static byte[] gunzip(byte[] bytes) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void postRequestSendsGzipJsonAndMapsFailures() throws Exception {
        List<String> bodies = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            try {
                bodies.add(exchange.getRequestHeaders().getFirst("Content-Encoding") + " "
                        + new String(gunzip(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                bodies.add(e.toString());
            }
            byte[] out;
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write("{\"nextRequestWaitMillis\":\"4200\"}".getBytes(StandardCharsets.UTF_8));
            }
            out = zipped.toByteArray();
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.getResponseHeaders().add("Set-Cookie", "Path=/; NID=abc=def");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            EncoderConfig config = new EncoderConfig();
            config.objectEncoders.put(RequestBody.class, (ObjectEncoder) (value, context) -> context.add("requests", List.of("a", 1)));
            PayloadHandler backend = new PayloadHandler(0, new UploadBackend(new JsonEncoder(config)));
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            HttpResult ok = backend.postRequest(new UploadRequest(url, new RequestBody(), null, null));
            assertEquals(Arrays.asList(200, 4200L, "abc=def"), Arrays.asList(ok.code, ok.nextRequestMillis, ok.nid));
            assertEquals(Collections.singletonList("gzip {\"requests\":[\"a\",1]}"), bodies);
            config.objectEncoders.clear();
            assertEquals(400, backend.postRequest(new UploadRequest(url, new RequestBody(), null, null)).code);
        } finally {
            server.stop(0);
        }
        int closed;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closed = socket.getLocalPort();
        }
        PayloadHandler nowhere = new PayloadHandler(0, new UploadBackend(new JsonEncoder(new EncoderConfig())));
        assertEquals(500, nowhere.postRequest(new UploadRequest(new URL("http://127.0.0.1:" + closed + "/log"), new RequestBody(), null, null)).code);
    }

    @Test
    public void repliesCompleteOrFailTheirCallbacksAndBillingIsReported() {
        List<Object> results = new ArrayList<>();
        ReplyCallback callback = results::add;
        PayloadHandler handler = new PayloadHandler(0, callback);
        handler.handleReply(List.of());
        handler.handleReply(Arrays.asList("bad", "went wrong", "why"));
        handler.handleReply("not a list");
        CallbackDispatcher dispatcher = new CallbackDispatcher(1, (ResultCallback) results::add);
        dispatcher.reply(Collections.singletonList(null));
        dispatcher.reply(null);
        assertEquals(kotlin.Unit.INSTANCE, failure(results.get(0)));
        assertEquals("bad went wrong why", str((ChannelError) failure(results.get(1))));
        assertTrue(((ChannelError) failure(results.get(2))).message.contains("removeStrongReference"));
        assertEquals(kotlin.Unit.INSTANCE, failure(results.get(3)));
        assertTrue(str((ChannelError) failure(results.get(4))).startsWith("channel-error Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient"));

        List<Object> sent = new ArrayList<>();
        MessageChannelHost messenger = new MessageChannelHost() {
            @Override
            public void send(String channel, ByteBuffer message, BinaryReply reply) {
                message.flip();
                sent.add(channel);
                sent.add(((ChannelCodec) BillingCallbackApi.codec.getValue()).decode(message));
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        };
        ReplySender details = new ReplySender(null);
        details.json = new JSONObject(java.util.Map.of("externalTransactionToken", "tok"));
        details.products = new ArrayList<>(List.of(new ProductItem("gold", "offer", "subs"), new ProductItem("coin", null, "odd")));
        new PayloadHandler(0, new BillingCallbackApi(messenger)).reportAlternativeBilling(details);
        assertEquals("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", sent.get(0));
        AlternativeBillingDetails got = (AlternativeBillingDetails) ((List) sent.get(1)).get(0);
        assertNull(got.originalExternalTransactionId);
        assertEquals("tok", got.externalTransactionToken);
        ProductInfo gold = (ProductInfo) got.products.get(0), coin = (ProductInfo) got.products.get(1);
        assertEquals(Arrays.asList("gold", "offer", ProductType.SUBS, "coin", ProductType.INAPP),
                Arrays.asList(gold.id, gold.offerToken, gold.type, coin.id, coin.type));
    }

    private static String str(ChannelError e) {
        return e.code + " " + e.message + " " + e.details;
    }
}
