/*
 * Tests, run under Robolectric, for a spread of library helpers: window-inset wrappers and
 * listeners, small UI callbacks, heartbeat and token encoding, billing service calls, a gzip JSON
 * upload client, channel reply handling, menus and panels, rich content input, a GMS client base,
 * main-thread result wrappers, and a CallbackDispatcher whose integer argument selects what it
 * does. Most tests build the object directly with simple collaborators such as recording lists,
 * local Binders, an HttpServer on a loopback port or an in-memory SQLite database. Each test then
 * drives one method and compares what those collaborators recorded. Work posted to the main looper
 * is only seen after ShadowLooper.idleMainLooper runs.
 */
package com.sydelio.beam;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipDescription;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.*;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;
import android.view.ContentInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;

import com.cloudwebrtc.webrtc.utils.*;
import com.google.android.gms.common.api.Scope;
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
import java.util.concurrent.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.webrtc.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class UiServicesTransportLibTest {
    /**
     * Unwraps a Result: a failed one gives its exception and a successful one its value, so tests
     * can compare either case with one call.
     */
    private static Object failure(Object boxed) {
        Result result = (Result) boxed;
        return result.isFailure() ? result.exceptionOrNull() : result.value;
    }

    @Test
    public void insetsWrapCompareSubtractBuildAndListen() {
        Application app = RuntimeEnvironment.getApplication();
        // The platform insets carry only a 24-pixel top inset for the status bar, which the later
        // builder checks expect to survive.
        WindowInsets platform = new WindowInsets.Builder().setInsets(WindowInsets.Type.statusBars(), android.graphics.Insets.of(0, 24, 0, 0)).build();
        WindowInsetsCompat wrapped = WindowInsetsCompat.wrap(platform, new View(app));
        // Wrapping keeps the same platform object, and the view passed to wrap does not affect
        // equality, since wrapping with a null view gives an equal wrapper.
        assertSame(platform, wrapped.toWindowInsets());
        assertEquals(wrapped, WindowInsetsCompat.wrap(platform, null));
        assertNotEquals(wrapped, WindowInsetsCompat.emptyInstance);
        // A wrapper made without platform insets converts back to null.
        assertNull(new WindowInsetsCompat().toWindowInsets());
        // insetsMax subtracts each side's amount and floors the result at zero: left 10-4=6, top
        // 20-30 floors to 0, right stays 0, bottom 5-0=5.
        assertEquals(Insets.of(6, 0, 0, 5), WindowInsetsCompat.insetsMax(Insets.of(10, 20, 0, 5), 4, 30, 0, 0));
        // Subtracting 1 from each side of 2 leaves 1 on every side.
        assertEquals(Insets.of(1, 1, 1, 1), WindowInsetsCompat.insetsMax(Insets.of(2, 2, 2, 2), 1, 1, 1, 1));

        // The builder starts from the wrapped insets, so the status bar inset is kept while type 2
        // adds a 48-pixel bottom, which the platform reads back as navigation bars.
        WindowInsetsCompatBuilderImpl30 builder = new WindowInsetsCompatBuilderImpl30(wrapped);
        builder.setInsets(2, Insets.of(0, 0, 0, 48));
        WindowInsets built = builder.build().toWindowInsets();
        assertEquals(48, built.getInsets(WindowInsets.Type.navigationBars()).bottom);
        assertEquals(24, built.getInsets(WindowInsets.Type.statusBars()).top);
        // Rewrapping the built insets and asking the builder's impl for type 1 returns just the
        // status bar inset.
        assertEquals(Insets.of(0, 24, 0, 0), new WindowInsetsCompatBuilderImpl30(WindowInsetsCompat.wrap(built, null)).insets.impl.getInsets(1));

        View view = new View(app);
        List<WindowInsetsCompat> seen = new ArrayList<>();
        // The installed listener receives the insets already wrapped, equal to wrapped.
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
        // dispatchWindowInsets runs the listener stored under the animation-callback tag, which
        // adds the first null.
        view.setTag(R.id.tag_window_insets_animation_callback, callback);
        ViewInsetsHelper.dispatchWindowInsets(platform, view);
        // After a null listener is installed, the next dispatch still reaches the tagged callback,
        // so a third entry, also null, is added.
        ViewInsetsHelper.installInsetsListener(view, null);
        view.dispatchApplyWindowInsets(platform);
        assertEquals(3, seen.size());
        assertNull(seen.get(2));
    }

    @Test
    public void uiPiecesActAndTellTheirChannel() {
        DartExecutor dart = new DartExecutor();
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        // The listener posts its report to the main looper, so nothing reaches Dart until the
        // looper is idled; visibility 4 yields the argument false.
        new SystemUiVisibilityListener(new SystemUiHost(new PlatformChannel(dart)), view).onSystemUiVisibilityChange(4);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("flutter/platform SystemChrome.systemUIChange [false]"), dart.takeToDart());

        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // onClick performs the span's stored action id, here 16, on the wrapped node, and the
        // shadow records it.
        new AccessibilityClickSpan(7, new AccessibilityNodeInfoCompat(node), 16).onClick(view);
        assertEquals(Collections.singletonList(16), Shadows.shadowOf(node).getPerformedActions());

        List<DialogInterface> cancelled = new ArrayList<>();
        DialogFragment fragment = new DialogFragment() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled.add(dialog);
            }
        };
        // The call with a null dialog, made while mDialog is still null, forwards nothing; only
        // the call with the fragment's own dialog reaches onCancel.
        DialogCancelListener listener = new DialogCancelListener(fragment);
        listener.onCancel(null);
        fragment.mDialog = new Dialog(RuntimeEnvironment.getApplication());
        listener.onCancel(fragment.mDialog);
        assertEquals(Collections.singletonList(fragment.mDialog), cancelled);

        assertTrue(new AlgorithmicDarkeningFeature().isSupportedByFramework());
    }

    @Test
    public void heartbeatsTokenParcelAndBillingCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user agent comes from the supplier, and Runnable::run executes work inline, so
        // flushKeys and fetchToken finish before they return.
        KeySyncManager sync = new KeySyncManager(app, "lib-test", Set.of("consumer"), () -> "fire-core/1", Runnable::run);
        sync.flushKeys();
        // The header is URL-safe Base64 of gzipped JSON, and the first fetch carries the heartbeat
        // flushed above with its agent string.
        String header = (String) ((Task) sync.fetchToken()).result();
        JSONObject beats = new JSONObject(new String(gunzip(Base64.decode(header, Base64.URL_SAFE)), StandardCharsets.UTF_8));
        assertEquals("fire-core/1", beats.getJSONArray("heartbeats").getJSONObject(0).getString("agent"));
        // A second fetch returns an empty heartbeats array, so a fetch consumes what it sends.
        String empty = new JSONObject(new String(gunzip(Base64.decode((String) ((Task) sync.fetchToken()).result(), Base64.URL_SAFE)), StandardCharsets.UTF_8)).getJSONArray("heartbeats").toString();
        assertEquals("[]", empty);

        Parcel parcel = Parcel.obtain();
        // Only five strings are passed in; after the parcel round trip, flags is 0 and version is
        // fcm-26.0.2, both set by TokenInfo itself.
        new TokenInfo("app", "sender", "scope", "sub", "entity").writeToParcel(parcel, 0);
        // Writing left the position at the end, so it is rewound before the read back.
        parcel.setDataPosition(0);
        TokenInfo back = TokenInfo.CREATOR.createFromParcel(parcel);
        assertEquals(Arrays.asList("app", "sender", "scope", "sub", "entity", 0, "fcm-26.0.2"),
                Arrays.asList(back.appId, back.senderId, back.scope, back.subtype, back.authorizedEntity, back.flags, back.version));

        RemoteServiceClient client = new RemoteServiceClient(app);
        // With no service bound, the call returns a failure bundle instead of throwing: response
        // code 2, log reason 107.
        Bundle missing = (Bundle) new RemoteCallTask(client, 9, "inapp", null, null, null).call();
        assertEquals(Arrays.asList(2, 107), Arrays.asList(missing.getInt("RESPONSE_CODE"), missing.getInt("LOG_REASON")));
        // A local Binder plays the billing service. It checks the interface token and records the
        // transaction code, an int and two strings, then writes a no-exception header, a 1 flag
        // and a Bundle.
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
        // The call goes out as transaction 11 carrying the API version 9, the app's package name
        // and the type inapp, in that order.
        assertEquals("11 9 " + app.getPackageName() + " inapp", ((Bundle) new RemoteCallTask(client, 9, "inapp", null, null, null).call()).getString("seen"));
        client.service = new RemoteServiceProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new android.os.DeadObjectException();
            }
        });
        // A DeadObjectException from the binder is caught and becomes a bundle with log reason 5,
        // response code 2 and the exception named in the log details.
        Bundle dead = (Bundle) new RemoteCallTask(client, 9, "inapp", null, null, null).call();
        assertEquals(Arrays.asList(5, 2), Arrays.asList(dead.getInt("LOG_REASON"), dead.getInt("RESPONSE_CODE")));
        assertTrue(dead.getString("ADDITIONAL_LOG_DETAILS").contains("DeadObjectException"));
        // asBinder returns the wrapped binder itself.
        assertSame(service, new BinderSessionProxy(service, "desc", 3).asBinder());
    }

    /**
     * Reads a whole gzip stream into memory; used both for the heartbeat header and for the upload
     * bodies.
     */
    private static byte[] gunzip(byte[] bytes) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void postRequestSendsGzipJsonAndMapsFailures() throws Exception {
        List<String> bodies = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port, which is read back from getAddress
        // when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            try {
                // Records the request's Content-Encoding header next to the unzipped body, or the
                // exception if the body is not gzip, so a wrong encoding shows in bodies.
                bodies.add(exchange.getRequestHeaders().getFirst("Content-Encoding") + " "
                        + new String(gunzip(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                bodies.add(e.toString());
            }
            byte[] out;
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
                // The wait time is sent as a JSON string, yet the assertion expects the long 4200.
                gz.write("{\"nextRequestWaitMillis\":\"4200\"}".getBytes(StandardCharsets.UTF_8));
            }
            out = zipped.toByteArray();
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            // The assertion expects the nid abc=def, so the equals sign inside the cookie value is
            // kept.
            exchange.getResponseHeaders().add("Set-Cookie", "Path=/; NID=abc=def");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            EncoderConfig config = new EncoderConfig();
            // Registering an encoder for RequestBody makes the body encode as a requests array.
            config.objectEncoders.put(RequestBody.class, (ObjectEncoder) (value, context) -> context.add("requests", List.of("a", 1)));
            PayloadHandler backend = new PayloadHandler(0, new UploadBackend(new JsonEncoder(config)));
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            HttpResult ok = backend.postRequest(new UploadRequest(url, new RequestBody(), null, null));
            assertEquals(Arrays.asList(200, 4200L, "abc=def"), Arrays.asList(ok.code, ok.nextRequestMillis, ok.nid));
            assertEquals(Collections.singletonList("gzip {\"requests\":[\"a\",1]}"), bodies);
            // With the encoder removed, the same request comes back with code 400.
            config.objectEncoders.clear();
            assertEquals(400, backend.postRequest(new UploadRequest(url, new RequestBody(), null, null)).code);
        } finally {
            server.stop(0);
        }
        int closed;
        // Binding to port 0 and then closing the socket leaves a port that nothing listens on, so
        // the connection fails and postRequest reports 500.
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
        // Outcomes land in results in call order. An empty list is success with Unit, and a
        // three-element list becomes the code, message and details of a ChannelError. A non-list
        // gives an error whose message names removeStrongReference.
        handler.handleReply(List.of());
        handler.handleReply(Arrays.asList("bad", "went wrong", "why"));
        handler.handleReply("not a list");
        CallbackDispatcher dispatcher = new CallbackDispatcher(1, (ResultCallback) results::add);
        // For kind 1, a list holding null is success, while a null reply means the channel could
        // not be reached, giving a channel-error that names the WebViewClient channel.
        dispatcher.reply(Collections.singletonList(null));
        dispatcher.reply(null);
        assertEquals(kotlin.Unit.INSTANCE, failure(results.get(0)));
        assertEquals("bad went wrong why", str((ChannelError) failure(results.get(1))));
        assertTrue(((ChannelError) failure(results.get(2))).message.contains("removeStrongReference"));
        assertEquals(kotlin.Unit.INSTANCE, failure(results.get(3)));
        assertTrue(str((ChannelError) failure(results.get(4))).startsWith("channel-error Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient"));

        List<Object> sent = new ArrayList<>();
        BinaryMessenger messenger = new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message, BinaryReply reply) {
                // flip sets the limit to what was written and rewinds, so the codec reads the
                // encoded message from its start.
                message.flip();
                sent.add(channel);
                sent.add(((ChannelCodec) BillingCallbackApi.codec.getValue()).decode(message));
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        };
        // Only the JSON with a transaction token and the product list are set;
        // originalExternalTransactionId is absent from the JSON and comes through as null.
        ReplySender details = new ReplySender(null);
        details.json = new JSONObject(java.util.Map.of("externalTransactionToken", "tok"));
        // The second product has the unknown type odd, which the report maps to INAPP, while subs
        // maps to SUBS.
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

    @Test
    public void clicksMenusAndPanelsShowAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> seen = new ArrayList<>();
        // The first argument picks the action: 0 finishes an action mode, 1 handles alert buttons
        // and 2 collapses a toolbar's expanded item.
        new ClickDispatcher(0, new ActionMode() {
            @Override public void finish() { seen.add("finish"); }
        }).onClick(null);
        Dialog dialog = new Dialog(activity);
        dialog.show();
        AlertController alert = new AlertController(dialog);
        alert.buttonPositive = new View(activity);
        // The positive button's message has what -1 and a click listener as its object, so
        // clicking that button calls the listener with -1.
        alert.buttonPositiveMessage = alert.handler.obtainMessage(-1, (DialogInterface.OnClickListener) (d, which) -> seen.add("button " + which));
        new ClickDispatcher(1, alert).onClick(alert.buttonPositive);
        // A click on a view that is none of the buttons adds nothing to seen; once the looper
        // runs, the dialog is no longer showing.
        new ClickDispatcher(1, alert).onClick(new View(activity));
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Toolbar toolbar = new Toolbar();
        toolbar.expandedMenuPresenter = new ExpandedActionViewMenuPresenter();
        toolbar.expandedMenuPresenter.currentExpandedItem = new MenuItemImpl(null) {
            @Override public boolean collapseActionView() { return seen.add("collapse"); }
        };
        new ClickDispatcher(2, toolbar).onClick(null);
        assertEquals(Arrays.asList("finish", "button -1", "collapse"), seen);

        // Menu order is Open at 0, the More submenu at 1 with one item, and an Empty submenu at 2.
        MenuModel menu = new MenuModel(activity);
        menu.add("Open").action = () -> seen.add("open");
        SubMenuModel more = menu.addSubMenu("More");
        more.add("Share");
        menu.addSubMenu("Empty");
        OverflowMenuPresenter presenter = new OverflowMenuPresenter(activity);
        presenter.callback = new MenuCallback() {
            @Override public void onMenuClosed(MenuModel closed, boolean all) { seen.add("closed " + (closed == menu)); }
            @Override public boolean onSubMenuOpened(MenuModel sub) { return seen.add("sub " + ((SubMenuModel) sub).headerTitle); }
        };
        menu.addPresenter(presenter, activity);
        presenter.adapter = new MenuItemAdapter(presenter);
        // Clicking position 1 opens More: the callback logs sub More and an AlertDialog lists its
        // single Share item.
        presenter.onItemClick(null, null, 1, 1);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(list.isShown());
        assertEquals(Arrays.asList(1, "Share"), Arrays.asList(list.getCount(), list.getAdapter().getItem(0).toString()));
        // A submenu with no items does not open, so openSubMenu returns false.
        assertFalse(presenter.openSubMenu((SubMenuModel) menu.items.get(2).subMenu));
        // Clicking Open runs its action and then closes the whole menu, logging open and then
        // closed true.
        presenter.onItemClick(null, null, 0, 0);
        assertEquals(Arrays.asList("open", "closed true"), seen.subList(4, 6));
        assertEquals("sub More", seen.get(3));

        PanelHost host = new PanelHost(null);
        PanelHost.PanelState state = host.getPanelState(0);
        // The panel is laid out 100 pixels wide. A down event at x 104, outside it, is still not
        // intercepted, while one at 106 is intercepted and closes the open panel.
        PopupContentLayout panel = new PopupContentLayout(host, new ThemedContext(activity, android.R.style.Theme_Material));
        state.menu = menu;
        state.isOpen = true;
        panel.layout(0, 0, 100, 100);
        assertFalse(panel.onInterceptTouchEvent(MotionEvent.obtain(0, 0, 0, 104, 50, 0)));
        assertTrue(panel.onInterceptTouchEvent(MotionEvent.obtain(0, 0, 0, 106, 50, 0)));
        assertFalse(state.isOpen);
        // The panel is reopened so the back key can close it as well; each close reports closed
        // true for this menu.
        state.isOpen = true;
        assertTrue(panel.dispatchKeyEvent(new KeyEvent(1, KeyEvent.KEYCODE_BACK)));
        assertFalse(state.isOpen);
        assertEquals(Arrays.asList("closed true", "closed true"), seen.subList(6, 8));
    }

    @Test
    public void contentReachesEditorAndGmsClientIsSetUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditorView editor = new EditorView(activity);
        List<ContentInfo> got = new ArrayList<>();
        // The listener consumes the first payload by returning null and hands back the second, so
        // commitContent answers true and then false.
        editor.setOnReceiveContentListener(new String[]{"image/*"}, (v, payload) -> {
            got.add(payload);
            return got.size() == 1 ? null : payload;
        });
        Uri image = Uri.parse("content://pics/1"), link = Uri.parse("https://x/1");
        InputContent content = new InputContent(image, new ClipDescription("pic", new String[]{"image/png"}), link);
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        // Flag 1 puts an INPUT_CONTENT_INFO entry beside k in the payload extras, while the
        // caller's bundle keeps its one entry. The payload's source is 2. With flag 0 and null
        // extras, the second payload has no extras at all.
        assertTrue(new PayloadHandler(0, editor).commitContent(content, 1, extras));
        assertFalse(new PayloadHandler(0, editor).commitContent(content, 0, null));
        ContentInfo first = got.get(0);
        assertEquals(Arrays.asList(image, link, 2, "v"), Arrays.asList(first.getClip().getItemAt(0).getUri(), first.getLinkUri(), first.getSource(), first.getExtras().getString("k")));
        assertNotNull(first.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertEquals(1, extras.size());
        assertNull(got.get(1).getExtras());

        ConnectedListener connected = new ConnectedListener() {};
        FailedListener failed = new FailedListener() {};
        Set<Scope> scopes = Set.of(new Scope("email"));
        // Both clients get the same broker even though their apiId and scheduler differ.
        ScopedGmsClient client = new ScopedGmsClient(activity, Looper.getMainLooper(), 7, new TaskScheduler("acct", scopes), connected, failed) {};
        ScopedGmsClient other = new ScopedGmsClient(activity, Looper.getMainLooper(), 8, new TaskScheduler(null, Set.of()), connected, failed) {};
        assertSame(client.broker, other.broker);
        // The listener wrappers carry kinds 22 and 17, and the failed wrapper keeps the listener
        // it was given.
        assertEquals(Arrays.asList(activity.getApplicationContext(), 7, 22, 17, "acct", scopes, failed), Arrays.asList(client.broker.context, client.apiId,
                client.connectedListener.kind, client.failedListener.kind, client.realClientName, client.scopes, client.failedListener.listener));
        // A null looper makes construction throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new ScopedGmsClient(activity, null, 1, new TaskScheduler(null, scopes), connected, null) {});
    }

    @Test
    public void dispatcherRegistersMatchesCompletesStoresAndPassesFrames() throws Exception {
        InstanceRegistry registry = new InstanceRegistry();
        ProxyApi api = new ProxyApi(new ApiRegistrar(null, registry));
        List<Object> replies = new ArrayList<>();
        // Kind 2 with a one-element id list creates a host instance for api under that id and
        // replies with a list holding null; the same id again fails.
        new CallbackDispatcher(2, api).onMessage(List.of(5L), replies::add);
        new CallbackDispatcher(2, api).onMessage(List.of(5L), replies::add);
        assertSame(api, ((HostInstance) registry.getInstance(5)).api);
        assertEquals(Collections.singletonList(null), replies.get(0));
        List<?> error = (List<?>) replies.get(1);
        // The error reply lists the exception's simple class name, its toString, and a text with
        // its cause and stack trace.
        assertEquals(Arrays.asList("IllegalArgumentException", "java.lang.IllegalArgumentException: Identifier has already been added: 5"), error.subList(0, 2));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.IllegalArgumentException"));

        Application app = RuntimeEnvironment.getApplication();
        // matches is true when the view is an instance of any listed class, and EditText extends
        // TextView; a plain View matches neither, and an empty array matches nothing.
        assertTrue(new CallbackDispatcher(0, new Class[]{ImageView.class, TextView.class}).matches(new EditText(app)));
        assertFalse(new CallbackDispatcher(0, new Class[]{TextView.class}).matches(new View(app)));
        assertFalse(new CallbackDispatcher(0, new Class[0]).matches(new View(app)));

        Intent wakeful = new Intent().putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
        // On completion, kind 16 sets the wakeful-intent extra to false.
        new CallbackDispatcher(16, wakeful).onComplete(null);
        assertFalse(wakeful.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true));
        TaskHolder holder = new TaskHolder();
        // Kind 20 completes the holder's task source.
        new CallbackDispatcher(20, holder).onComplete(null);
        assertTrue(holder.source.complete);
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = timer.schedule(() -> {}, 1, TimeUnit.HOURS);
        // Kind 0 with a future cancels it; the future is scheduled an hour out so it cannot have
        // run first.
        new CallbackDispatcher(0, timeout).onComplete(null);
        assertTrue(timeout.isCancelled());
        timer.shutdownNow();

        // A null name gives an in-memory database, which onCreate fills with these tables and
        // rows.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(app, null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Context 1 has two events and context 2 has none, so only context 1 should be
                // scheduled; one dropped-event row is there to be cleared.
                for (String sql : new String[]{"CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)",
                        "CREATE TABLE events (context_id INTEGER)", "CREATE TABLE log_event_dropped (reason INTEGER)",
                        "CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT)", "INSERT INTO global_log_event_state VALUES (0)",
                        "INSERT INTO log_event_dropped VALUES (1)", "INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'eA=='), (2, 'idle', 1, NULL)",
                        "INSERT INTO events VALUES (1), (1)"}) db.execSQL(sql);
            }

            @Override public void onUpgrade(SQLiteDatabase db, int from, int to) { }
        };
        // The clock always returns 4242, the value later found in last_metrics_upload_ms.
        EventStore store = new EventStore(helper, () -> 4242L);
        ContextBuilder scheduler = new ContextBuilder();
        new CallbackDispatcher(0, new ContextUploader(store, scheduler)).execute();
        EventContext context = (EventContext) scheduler.scheduled.get(0)[0];
        // Exactly one context is scheduled: backend cct, with stored priority 2 read as HIGHEST
        // and the extras column decoded to x, followed by 1 and false.
        assertEquals(Arrays.asList(1, "cct", PriorityCodec.HIGHEST, "x", 1, false), Arrays.asList(scheduler.scheduled.size(),
                context.backendName, context.priority, new String(context.extras), scheduler.scheduled.get(0)[1], scheduler.scheduled.get(0)[2]));
        // Kind 10 with a MetricsTask deletes the dropped-event rows and stamps the clock time as
        // the last upload.
        new CallbackDispatcher(10, new MetricsTask(store)).execute();
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getDatabase(), "log_event_dropped"));
        assertEquals(4242L, DatabaseUtils.longForQuery(store.getDatabase(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
        helper.close();

        VideoSource source = new VideoSource();
        List<VideoFrame> frames = new ArrayList<>();
        source.sinks.add(frames::add);
        // The dispatcher, cast to VideoSink below, hands this frame unchanged to each sink of the
        // source.
        VideoFrame frame = new VideoFrame(new byte[6], 2, 2, 0, 1L);
        ((VideoSink) new CallbackDispatcher(0, source)).onFrame(frame);
        assertEquals(Collections.singletonList(frame), frames);
    }

    /**
     * Records every result and sink callback as a string in call order, so tests can check both
     * content and ordering.
     */
    static final class Answers extends ArrayList<String> implements MethodChannel.Result, EventSink {
        public void success(Object v) { add("success " + v); }
        public void error(String c, String m, Object d) { add("error " + c + " " + m + " " + d); }
        public void notImplemented() { add("notImplemented"); }
        public void endOfStream() { add("end"); }
    }

    @Test
    public void libraryTasksAnswerOnMainThreadRunWorkAndSendPigeonCallbacks() throws Exception {
        Answers answers = new Answers();
        // All three wrappers post to the main looper, so nothing is recorded until it is idled,
        // and then the errors arrive in call order.
        new AnyThreadResult(answers).error("a", "b", 1);
        new AnyThreadSink(answers).error("c", "d", null);
        new MainThreadResult(answers).error("e", "f", 2);
        assertTrue(answers.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("error a b 1", "error c d null", "error e f 2"), answers);

        ResultFuture state = new ResultFuture();
        TaskCallbacks done = new TaskCallbacks(), failed = new TaskCallbacks();
        // A task whose work returns null stores TaskOutcomes.success as its state and completes
        // the callbacks' future with it.
        new DispatchTask(new TaskContext(), "op", () -> null, state, done).run();
        assertSame(TaskOutcomes.success, state.value);
        assertSame(TaskOutcomes.success, done.future.get());
        IllegalStateException boom = new IllegalStateException();
        // A throwing task stores a FailedOutcome holding that same exception and completes its
        // future exceptionally.
        new DispatchTask(new TaskContext(), "op", () -> { throw boom; }, state, failed).run();
        assertSame(boom, ((FailedOutcome) state.value).throwable);
        assertTrue(failed.future.isCompletedExceptionally());

        List<Object> sent = new ArrayList<>();
        InstanceRegistry registry = new InstanceRegistry();
        // This messenger keeps the last dotted part of each channel name and turns every decoded
        // argument back into its registry id.
        ApiRegistrar registrar = new ApiRegistrar(new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message, BinaryReply reply) {
                message.flip();
                sent.add(channel.substring(channel.lastIndexOf('.') + 1));
                List<Object> ids = new ArrayList<>();
                for (Object arg : (List<?>) new ApiRegistrar(null, registry).getCodec().decode(message)) ids.add(registry.getIdentifier(arg));
                sent.add(ids);
            }

            @Override public void setMessageHandler(String channel, BinaryMessageHandler handler) { }
        }, registry);
        NativeWebViewClient client = new NativeWebViewClient(new WebViewClientApi(registrar));
        WebView web = new WebView(RuntimeEnvironment.getApplication());
        // Round 0 runs before the client and WebView have ids and sends nothing; round 1 runs
        // after they are registered as 40 and 41.
        for (int round = 0; round < 2; round++) {
            client.onFormResubmission(web, null, null);
            client.onReceivedSslError(web, null, null);
            client.onReceivedError(web, null, null);
            client.onReceivedHttpError(web, null, null);
            ShadowLooper.idleMainLooper();
            if (round == 0) {
                assertTrue(sent.isEmpty());
                registry.addHostInstance(40, client);
                registry.addHostInstance(41, web);
            }
        }
        // The request and error arguments are null, so their ids are null too; onReceivedError
        // goes out as onReceivedRequestError.
        List<Object> args = Arrays.asList(40L, 41L, null, null);
        assertEquals(Arrays.asList("onFormResubmission", args, "onReceivedSslError", args, "onReceivedRequestError", args, "onReceivedHttpError", args), sent);
    }

    /**
     * Joins code, message and details with spaces so a whole ChannelError can be compared as one
     * string.
     */
    private static String str(ChannelError e) {
        return e.code + " " + e.message + " " + e.details;
    }
}
