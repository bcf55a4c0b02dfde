// The Flutter host stand-in's launcher: starts the app as Android would, under Robolectric (OtarApplication, then
// MainActivity from the manifest's launcher entry, with the engine stand-in attached), then reads one command a line
// on standard input, plays the Dart side's and the system's part, and prints what comes back. See README.md.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import com.sydelio.beam.DocumentOpenActivity;
import com.sydelio.beam.MainActivity;
import com.sydelio.beam.ShareReceiverActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import unnamed.Json;
import unnamed.e10;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public static final String SENDER = "com.example.sender.files";
    public ActivityController<MainActivity> main;
    public Application app;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.logging.enabled", "false");
        org.junit.runner.Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(f -> System.out.println("launcher failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        start();
        System.out.println("started " + main.get().getClass().getName() + " in " + app.getClass().getName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                System.out.println("> " + line);
                command(line);
            } catch (Throwable t) {
                System.out.println("failed: " + t);
            }
            System.out.flush();
        }
    }

    /** Starts the application and the launcher activity, as Android does. */
    public void start() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(SenderFiles.class).create(providerInfo(SENDER));
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity.class.getName());
        }
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        settle();
    }

    public static ProviderInfo providerInfo(String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.grantUriPermissions = true;
        info.exported = true;
        return info;
    }

    public e10 messenger() {
        return main.get().engine.c;
    }

    /** Plays the Dart side's call and waits for the reply: null when nobody registered the channel. */
    public e10.Reply call(String channel, String method, Object arguments) throws InterruptedException {
        e10.Reply reply = messenger().call(channel, method, arguments);
        for (long end = System.currentTimeMillis() + 10000; reply != null && !reply.done && System.currentTimeMillis() < end; ) {
            settle();
            if (!reply.done) {
                Thread.sleep(10);
            }
        }
        settle();
        return reply;
    }

    public void command(String line) throws Exception {
        String[] w = line.split("\\s+", 4);
        switch (w[0]) {
            case "call": {
                e10.Reply reply = call(w[1], w[2], Json.parse(w.length > 3 ? w[3] : null));
                System.out.println(reply == null ? "no handler on channel " + w[1] : reply.toString());
                break;
            }
            case "intent":
                intent(line.substring(6).trim());
                break;
            case "permission": {
                ShadowActivity.PermissionsRequest request = shadowOf(main.get()).getLastRequestedPermission();
                if (request == null) {
                    System.out.println("no permission request");
                    break;
                }
                int[] grants = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(grants, w[1].equals("grant") ? 0 : -1);
                main.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
                break;
            }
            case "pick": {
                ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
                if (started == null) {
                    System.out.println("no picker open");
                    break;
                }
                if (w.length < 2 || w[1].equals("cancel")) {
                    shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
                } else {
                    Intent data = new Intent();
                    String[] paths = line.substring(5).trim().split("\\s+");
                    ClipData clip = null;
                    for (String p : paths) {
                        Uri uri = offer(p);
                        if (clip == null) {
                            clip = ClipData.newRawUri("picked", uri);
                        } else {
                            clip.addItem(new ClipData.Item(uri));
                        }
                    }
                    data.setClipData(clip);
                    shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_OK, data);
                }
                break;
            }
            case "webview": {
                android.webkit.WebView view = webView(Long.parseLong(w[1]));
                if (w.length > 2) {
                    view.loadUrl(w[2]);
                }
                System.out.println("webview " + w[1] + " added");
                break;
            }
            case "pause":
                main.pause();
                break;
            case "resume":
                main.resume();
                break;
            case "back":
                main.get().onBackPressed();
                System.out.println(main.get().isFinishing() ? "activity finishing" : "activity stays");
                break;
            case "stop":
                main.pause().stop();
                break;
            case "start":
                main.start().resume();
                break;
            case "destroy":
                main.pause().stop().destroy();
                break;
            default:
                System.out.println("unknown command " + w[0]);
        }
        settle();
    }

    /** intent TARGET ACTION [data=URI] [type=MIME] [text=...] [subject=...] [stream=PATH] ... */
    public void intent(String spec) {
        String[] w = spec.split("\\s+");
        Intent intent = new Intent(w[1]);
        ArrayList<Uri> streams = new ArrayList<>();
        for (int i = 2; i < w.length; i++) {
            String[] kv = w[i].split("=", 2);
            String v = kv.length > 1 ? kv[1].replace("%20", " ") : "";
            switch (kv[0]) {
                case "data":
                    intent.setDataAndType(v.startsWith("/") ? offer(v) : Uri.parse(v), intent.getType());
                    break;
                case "type":
                    intent.setDataAndType(intent.getData(), v);
                    break;
                case "text":
                    intent.putExtra(Intent.EXTRA_TEXT, v);
                    break;
                case "subject":
                    intent.putExtra(Intent.EXTRA_SUBJECT, v);
                    break;
                case "stream":
                    streams.add(v.startsWith("/") ? offer(v) : Uri.parse(v));
                    break;
                case "flags":
                    intent.addFlags(Integer.decode(v));
                    break;
                default:
                    intent.putExtra(kv[0], v);
            }
        }
        if (streams.size() == 1 && !Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
        } else if (!streams.isEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        }
        if (!streams.isEmpty() || intent.getData() != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        switch (w[0]) {
            case "share":
                intent.setComponent(new ComponentName(app, ShareReceiverActivity.class));
                Robolectric.buildActivity(ShareReceiverActivity.class, intent).setup();
                break;
            case "document":
                intent.setComponent(new ComponentName(app, DocumentOpenActivity.class));
                Robolectric.buildActivity(DocumentOpenActivity.class, intent).setup();
                break;
            default:
                intent.setComponent(new ComponentName(app, MainActivity.class));
                main.newIntent(intent);
        }
        settle();
    }

    /** Plays webview_flutter's part: a laid-out WebView in the activity, known to the plugin's registry by id. */
    public android.webkit.WebView webView(long id) {
        android.webkit.WebView view = new android.webkit.WebView(main.get());
        ((android.view.ViewGroup) main.get().findViewById(android.R.id.content)).addView(view);
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        unnamed.InstanceRegistry.addWebView(id, view);
        return view;
    }

    /** Offers a file of this machine as a content URI of the sending app. */
    public Uri offer(String path) {
        return new Uri.Builder().scheme("content").authority(SENDER).path(new File(path).getAbsolutePath()).build();
    }

    /** Runs what is due on the main thread, and plays the system's part for what the app started meanwhile. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean more = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                more = true;
                System.out.println("started activity " + describe(next));
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    main.newIntent(next);
                }
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                more = true;
                System.out.println("started service " + describe(next));
                startService(next);
            }
            for (String s : messenger().takeToDart()) {
                System.out.println("to dart: " + s);
            }
            if (!more) {
                return;
            }
        }
    }

    public final List<Object> services = new ArrayList<>();

    public void startService(Intent intent) {
        try {
            if (intent.getComponent() == null) {
                return;
            }
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            services.add(Robolectric.buildService(type, intent).create().startCommand(0, 1).get());
        } catch (ClassNotFoundException e) {
            System.out.println("no such service " + intent.getComponent());
        }
    }

    public static String describe(Intent intent) {
        StringBuilder b = new StringBuilder();
        b.append(intent.getComponent() != null ? intent.getComponent().getShortClassName() : String.valueOf(intent.getAction()));
        if (intent.getAction() != null) {
            b.append(" action=").append(intent.getAction());
        }
        if (intent.getData() != null) {
            b.append(" data=").append(intent.getData());
        }
        return b.toString();
    }
}
