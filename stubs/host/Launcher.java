// The Flutter host stand-in's launcher: starts the app as Android would, under Robolectric (OtarApplication, then
// MainActivity from the manifest's launcher entry, with the engine stand-in attached), then reads one command a line
// on standard input, plays the Dart side's and the system's part, and prints what comes back. See README.md.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.hardware.display.DisplayManager;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.Display;
import com.sydelio.beam.AndroidScreenInputService;
import com.sydelio.beam.DocumentOpenActivity;
import com.sydelio.beam.MainActivity;
import com.sydelio.beam.ScreenCaptureRequestActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowDisplayManager;
import unnamed.Json;
import unnamed.DartExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as a single JUnit test under DeviceRunner, so Robolectric's sandbox, with its File.exists
 * interception, loads the app at SDK 35. start sets main and app, and relaunch replaces main, so
 * commands read main.get() each time instead of keeping an activity.
 */
@RunWith(DeviceRunner.class)
@Config(sdk = 35)
public class Launcher {
    /**
     * Authority of the SenderFiles provider that start registers. offer builds content URIs under
     * it, so picks, drops and intents carry files as if another app shared them.
     */
    public static final String SENDER = "com.example.sender.files";
    public ActivityController<MainActivity> main;
    public Application app;

    /**
     * Entry point outside any JUnit runner. JUnitCore runs the run test, which blocks reading
     * standard input, and the exit status is 0 only when that test passed.
     */
    public static void main(String[] args) {
        // Set before the run starts, because Robolectric reads these properties while it prepares
        // its sandbox.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.logging.enabled", "false");
        org.junit.runner.Result result = new JUnitCore().run(Launcher.class);
        // Exceptions from single commands are caught inside run, so a failure here comes from
        // start or from the runner itself, and its whole stack trace is printed.
        result.getFailures().forEach(f -> System.out.println("launcher failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Starts the app and reports what came up, then serves commands until end of input or quit.
     * Each command's exception is printed and the loop goes on, so one bad line does not end the
     * session.
     */
    @Test
    public void run() throws Exception {
        start();
        System.out.println("started " + main.get().getClass().getName() + " in " + app.getClass().getName());
        org.robolectric.shadows.ShadowLog.getLogsForTag("OtarRenderer").forEach(l -> System.out.println("log OtarRenderer: " + l.msg));
        String[] engineArgs = ((unnamed.EngineLoader) unnamed.Injector.instance().loader).args;
        if (engineArgs != null) {
            System.out.println("engine loader args " + String.join(" ", engineArgs));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Blank lines and lines starting with # are skipped, so a piped script may carry comments.
        // quit ends the session before end of input.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                // The command is echoed first, so everything it prints follows its own line in the
                // transcript.
                System.out.println("> " + line);
                command(line);
            } catch (Throwable t) {
                System.out.println("failed: " + t);
            }
            // Flushed after each command, so a driver reading line by line sees the answer before
            // it sends the next command.
            System.out.flush();
        }
    }

    /** Starts the application and the launcher activity, as Android does. */
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // The provider is created before any activity, so the content URIs that offer builds
        // resolve from the very first command.
        Robolectric.buildContentProvider(SenderFiles.class).create(providerInfo(SENDER));
        // Taken from the manifest's launcher entry. When the package manager finds none, an
        // explicit ACTION_MAIN intent to MainActivity is used instead.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).setClassName(app, MainActivity.class.getName());
        }
        // Activities get a context of their own display, as on a device (getDisplay works).
        System.setProperty("robolectric.createActivityContexts", "true");
        // The screen offers 60 and 120 Hz, as a current phone's does.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(0, 1080, 2400, 60f), new Display.Mode(1, 1080, 2400, 120f));
        // The app as the launcher installed it: no store is its installer.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, null);
        // setup runs create, start, postCreate, resume and visible, so main is already resumed
        // when commands arrive.
        main = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // The listener runs on the app's audio threads, so it only queues a line. settle prints
        // and clears these lines on the main thread.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> audioOut.add("audio out: " + data.length + " bytes, "
                + format.getSampleRate() + " Hz, " + format.getChannelCount() + " ch"));
        // Handles whatever the launch itself started before run prints anything.
        settle();
    }

    /** What the app's AudioTracks played since the last settle (written on the app's audio threads). */
    public final List<String> audioOut = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * The mask 0x30 keeps Configuration's night bits: 0x20 is UI_MODE_NIGHT_YES and 0x10 is
     * UI_MODE_NIGHT_NO. Any other value, such as 0 when unset, prints undefined.
     */
    public String nightMode() {
        int night = main.get().getResources().getConfiguration().uiMode & 0x30;
        return "night mode " + (night == 0x20 ? "yes" : night == 0x10 ? "no" : "undefined");
    }

    /**
     * Exported and allowed to grant URI permissions, like a provider that another app shares its
     * files from.
     */
    public static ProviderInfo providerInfo(String authority) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.grantUriPermissions = true;
        info.exported = true;
        return info;
    }

    /**
     * Read from the current activity on every call, so after a relaunch, calls reach the new
     * activity's engine.
     */
    public DartExecutor messenger() {
        return main.get().engine.getDartExecutor();
    }

    /** Plays the Dart side's call and waits for the reply: null when nobody registered the channel. */
    public DartExecutor.Reply call(String channel, String method, Object arguments) throws InterruptedException {
        // A null reply means no handler is registered on the channel, and the loop below is
        // skipped.
        DartExecutor.Reply reply = messenger().call(channel, method, arguments);
        // Polls for up to 10 seconds of wall time and runs the main thread's work each round,
        // because a handler may answer only after later messages or other threads have run.
        for (long end = System.currentTimeMillis() + 10000; reply != null && !reply.done && System.currentTimeMillis() < end; ) {
            settle();
            MainActivity shown = main.get();
            // A reply that waits for the user (a permission, a pick, screen capture consent) is left pending at once.
            if (shown.pendingPermissionResult != null || shown.filePickerBridge != null && shown.filePickerBridge.pendingResult != null || consent != null) {
                break;
            }
            if (!reply.done) {
                Thread.sleep(10);
                // The main thread's clock moves on as the time passes, so delayed work (a held key, a tap) comes due.
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(10));
            }
        }
        // Runs what is due once more, so messages posted when the reply completed, or when waiting
        // broke off, are handled before the caller prints.
        settle();
        return reply;
    }

    public void command(String line) throws Exception {
        // Split into at most four words, so the fourth keeps its spaces: call ch m {"a": 1} gives
        // w[3] = {"a": 1} for Json.parse, and a call with no fourth word passes null. pick, drop,
        // pref and page split the line again themselves.
        String[] w = line.split("\\s+", 4);
        switch (w[0]) {
            case "call": {
                // The activity and its frame rate are captured before the call, so a recreation or
                // a frame-rate change caused by the call can be reported after it.
                MainActivity shown = main.get();
                float rate = shown.surfaceView.frameRate;
                DartExecutor.Reply reply = call(w[1], w[2], Json.parse(w.length > 3 ? w[3] : null));
                System.out.println(reply == null ? "no handler on channel " + w[1] : reply.toString());
                if (main.get() != shown) {
                    System.out.println("MainActivity recreated, " + nightMode());
                } else if (shown.surfaceView.frameRate != rate) {
                    System.out.println("surface frame rate " + (shown.surfaceView.frameRate == 0 ? "cleared" : shown.surfaceView.frameRate + " Hz"));
                }
                // A reply still pending, either waiting for the user or past the 10-second limit,
                // is kept in waiting. settle prints it once it completes during a later command.
                if (reply != null && !reply.done) {
                    waiting.add(new Object[]{w[1] + " " + w[2], reply});
                }
                break;
            }
            case "intent":
                // substring(6) cuts the six letters of intent, and trim drops the separating
                // whitespace.
                intent(line.substring(6).trim());
                break;
            case "permission": {
                // Only the most recent request is answered. Before any request, nothing is
                // dispatched.
                ShadowActivity.PermissionsRequest request = shadowOf(main.get()).getLastRequestedPermission();
                if (request == null) {
                    System.out.println("no permission request");
                    break;
                }
                int[] grants = new int[request.requestedPermissions.length];
                // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED. Every permission in the
                // request gets the same answer, and any word other than grant denies.
                java.util.Arrays.fill(grants, w[1].equals("grant") ? 0 : -1);
                if (w[1].equals("grant")) {
                    // Granting also marks the permissions as held by the application, so later
                    // permission checks see them. A denial revokes nothing granted earlier.
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                }
                // As the system does: the answer ends the activity's current request, then reaches onRequestPermissionsResult.
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, main.get(), "dispatchRequestPermissionsResult",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, request.requestCode),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, new Intent()
                                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants)));
                break;
            }
            case "pick": {
                ShadowActivity.IntentForResult started;
                // Plain starts are listed too (request code -1): the picker is the next one started for a result.
                while ((started = shadowOf(main.get()).getNextStartedActivityForResult()) != null && started.requestCode < 0) {
                }
                // No intent started for a result remains, so nothing is waiting for a pick.
                if (started == null) {
                    System.out.println("no picker open");
                    break;
                }
                // pick alone or pick cancel answers RESULT_CANCELED with no data.
                if (w.length < 2 || w[1].equals("cancel")) {
                    shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
                } else {
                    Intent data = new Intent();
                    // substring(5) drops the word pick, and each path becomes a content URI of
                    // SENDER. The first URI creates the ClipData and the others are appended, so
                    // pick /tmp/a.txt /tmp/b.png gives two items.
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
                    // The result always uses ClipData, even for one file. No single data URI is
                    // set.
                    data.setClipData(clip);
                    shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_OK, data);
                }
                // The app copies the picked files on a worker thread before it answers: wait for that answer.
                for (long end = System.currentTimeMillis() + 10000; main.get().filePickerBridge != null
                        && main.get().filePickerBridge.pendingResult != null && System.currentTimeMillis() < end; ) {
                    settle();
                    // Real time passes, 10 ms a round, so the copying thread can run. Unlike call,
                    // this loop does not advance Robolectric's clock.
                    java.util.concurrent.locks.LockSupport.parkNanos(10000000L);
                }
                break;
            }
            case "webview": {
                // webview ID [URL]: adds a WebView registered under ID and loads URL when one is
                // given.
                android.webkit.WebView view = webView(Long.parseLong(w[1]));
                if (w.length > 2) {
                    view.loadUrl(w[2]);
                }
                System.out.println("webview " + w[1] + " added");
                break;
            }
            case "drop": {
                ClipData clip = null;
                // Words starting with / become content URIs of SENDER. Other words are plain text
                // items, where %20 stands for a space because words are split at whitespace.
                for (String item : line.substring(5).trim().split("\\s+")) {
                    ClipData.Item it = item.startsWith("/") ? new ClipData.Item(offer(item)) : new ClipData.Item(item.replace("%20", " "));
                    if (clip == null) {
                        clip = new ClipData("dropped", new String[]{"*/*"}, it);
                    } else {
                        clip.addItem(it);
                    }
                }
                android.view.View content = main.get().findViewById(android.R.id.content);
                // A drag start is dispatched before the drop, as the system sends DRAG_STARTED
                // first. Only the drop's result is printed: true means a view took it.
                content.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
                boolean taken = content.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setClipData(clip).build());
                System.out.println(taken ? "drop taken" : "drop refused");
                break;
            }
            case "widget":
                // widget alone places widgets. widget tap ID clicks widget ID; the second word is
                // not checked, and only the third is parsed.
                widget(w.length > 2 ? Integer.parseInt(w[2]) : -1);
                break;
            case "page":
                // The view registered under ID must be a PageView, as webview creates. Any other
                // view makes the cast throw, which run prints as failed.
                System.out.println(((PageView) unnamed.InstanceRegistry.findWebView(Long.parseLong(w[1]))).command(line.split("\\s+", 4)));
                break;
            // The lifecycle commands drive main in the order Android calls the callbacks: stop and
            // destroy pause first, and start resumes after starting.
            case "pause":
                main.pause();
                break;
            case "resume":
                main.resume();
                break;
            case "back":
                // Calls onBackPressed directly and prints whether that made the activity finish.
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
            case "relaunch":
                // relaunch: MainActivity is closed and launched again from the launcher entry, as the user reopens the app.
                if (!main.get().isDestroyed()) {
                    main.pause().stop().destroy();
                }
                // Reuses the intent that the previous controller holds, and setup takes the new
                // activity to resumed.
                main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
                System.out.println("MainActivity launched, " + nightMode());
                break;
            case "pref":
                // pref KEY VALUE: Dart's shared_preferences saves the string VALUE under KEY (e.g. flutter.appearance_boot_v1).
                app.getSharedPreferences("FlutterSharedPreferences", 0).edit().putString(w[1], w.length > 2 ? line.split("\\s+", 3)[2] : "").commit();
                System.out.println("saved " + w[1]);
                break;
            case "installer":
                // installer PACKAGE|none: the store that installed the app, as the package manager reports it.
                shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), null, w[1].equals("none") ? null : w[1]);
                System.out.println("installed by " + w[1]);
                break;
            case "consent": {
                // consent yes|no: the user's answer to the screen capture dialog ScreenCaptureRequestActivity opened.
                ShadowActivity.IntentForResult asked = consent == null ? null : shadowOf(consent).getNextStartedActivityForResult();
                if (asked == null) {
                    System.out.println("no consent request");
                    break;
                }
                boolean yes = w[1].equals("yes");
                // A yes returns RESULT_OK with ScreenCaptureGrant.data(), and a no returns
                // RESULT_CANCELED without data. consent is cleared, so a second answer prints no
                // consent request.
                shadowOf(consent).receiveResult(asked.intent, yes ? Activity.RESULT_OK : Activity.RESULT_CANCELED, yes ? ScreenCaptureGrant.data() : null);
                consent = null;
                break;
            }
            case "lock":
                // lock on locks the keyguard, and any other word unlocks it.
                shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(w[1].equals("on"));
                System.out.println(w[1].equals("on") ? "device locked" : "device unlocked");
                break;
            case "display": {
                // display off|remove: the screen capture display turns off or goes away.
                Display capture = null;
                // When several displays bear this name, the last one listed is used.
                for (Display d : app.getSystemService(DisplayManager.class).getDisplays()) {
                    capture = "WebRTC_ScreenCapture".equals(d.getName()) ? d : capture;
                }
                if (capture == null) {
                    System.out.println("no capture display");
                } else if (w[1].equals("off")) {
                    shadowOf(capture).setState(Display.STATE_OFF);
                } else {
                    ShadowDisplayManager.removeDisplay(capture.getDisplayId());
                }
                break;
            }
            case "tap": {
                // tap ID [N]: the user taps the notification ID that is shown, or its action button N.
                android.app.Notification shown = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(Integer.parseInt(w[1]));
                // A notification that is not shown gives null. With a button index, that action's
                // PendingIntent is sent, otherwise the content intent is sent, and the closing
                // settle handles what the intent started.
                if (shown == null) {
                    System.out.println("no notification " + w[1]);
                } else {
                    (w.length > 2 ? shown.actions[Integer.parseInt(w[2])].actionIntent : shown.contentIntent).send();
                }
                break;
            }
            case "accessibility":
                // accessibility on|off: the user turns remote control (AndroidScreenInputService) on or off; the system
                // binds the service and connects it.
                if (inputService != null) {
                    inputService.destroy();
                    inputService = null;
                }
                if (w[1].equals("on")) {
                    inputService = Robolectric.buildService(AndroidScreenInputService.class).create();
                    // onServiceConnected is protected, so reflection calls it, as the system would
                    // after binding.
                    org.robolectric.util.ReflectionHelpers.callInstanceMethod(inputService.get(), "onServiceConnected");
                }
                System.out.println("remote control " + w[1]);
                break;
            case "wait":
                // wait [MS]: the app's background threads finish what they have queued, then MS milliseconds pass.
                for (int round = 0; round < 3; round++) {
                    for (Looper l : ShadowLooper.getAllLoopers()) {
                        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
                        if (l != Looper.getMainLooper() && new Handler(l).post(done::countDown)) {
                            done.await(2, java.util.concurrent.TimeUnit.SECONDS);
                        }
                    }
                }
                // The main looper then runs MS milliseconds of scheduled work. Without MS it is 0,
                // which still runs what is due now.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(w.length > 1 ? Long.parseLong(w[1]) : 0));
                break;
            case "codec":
                // codec MIME: the device gets a hardware decoder for MIME.
                ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.device." + w[1]).setIsHardwareAccelerated(true)
                        .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                                .setMediaFormat(MediaFormat.createVideoFormat(w[1], 1920, 1080)).setColorFormats(new int[] {0x7f000789}).build()).build());
                // MediaCodecList reads the device's list once; it is read again.
                org.robolectric.util.ReflectionHelpers.setStaticField(android.media.MediaCodecList.class, "sRegularCodecInfos", null);
                org.robolectric.util.ReflectionHelpers.setStaticField(android.media.MediaCodecList.class, "sAllCodecInfos", null);
                System.out.println("decoder for " + w[1] + " added");
                break;
            case "video": {
                // video PATH WxH MS: the platform's media retriever finds a WxH frame in the file PATH at MS milliseconds.
                String[] size = w[2].split("x");
                Bitmap frame = Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888);
                frame.eraseColor(0xff3366cc);
                // MS is multiplied by 1000 because the retriever keys frames in microseconds, so
                // 1500 ms is stored at 1500000.
                ShadowMediaMetadataRetriever.addFrame(w[1], Long.parseLong(w[3]) * 1000L, frame);
                System.out.println("video " + w[1] + " has a " + w[2] + " frame at " + w[3] + " ms");
                break;
            }
            default:
                System.out.println("unknown command " + w[0]);
        }
        // Every command ends with settle, so its effects (started activities and services,
        // messages to Dart, toasts, audio) print right after it.
        settle();
    }

    /** intent TARGET ACTION [data=URI] [type=MIME] [text=...] [subject=...] [stream=PATH] ...: returns the activity. */
    public Activity intent(String spec) {
        // w[0] is the target and w[1] the action, followed by key=value words where %20 stands for
        // a space. For example: intent share android.intent.action.SEND type=text/plain
        // text=hello%20there.
        String[] w = spec.split("\\s+");
        Intent intent = new Intent(w[1]);
        ArrayList<Uri> streams = new ArrayList<>();
        for (int i = 2; i < w.length; i++) {
            String[] kv = w[i].split("=", 2);
            String v = kv.length > 1 ? kv[1].replace("%20", " ") : "";
            switch (kv[0]) {
                case "data":
                    // A value starting with / is offered as a content URI of SENDER.
                    // setDataAndType keeps a type given earlier, which setData alone would clear.
                    intent.setDataAndType(v.startsWith("/") ? offer(v) : Uri.parse(v), intent.getType());
                    break;
                case "type":
                    // setDataAndType keeps a data URI given earlier, which setType alone would
                    // clear.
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
                    // Integer.decode accepts hexadecimal, so flags=0x10000000 works.
                    intent.addFlags(Integer.decode(v));
                    break;
                default:
                    // Any other key becomes a string extra.
                    intent.putExtra(kv[0], v);
            }
        }
        // One stream goes as a single Uri unless the action is SEND_MULTIPLE. Several streams, or
        // any stream under SEND_MULTIPLE, go as an ArrayList.
        if (streams.size() == 1 && !Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            intent.putExtra(Intent.EXTRA_STREAM, streams.get(0));
        } else if (!streams.isEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, streams);
        }
        // Adds the read grant, so the receiver may open the sender's URIs.
        if (!streams.isEmpty() || intent.getData() != null) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // share targets ShareReceiverActivity and document targets DocumentOpenActivity. Any other
        // target word delivers the intent to the running MainActivity through newIntent and
        // returns without waiting.
        Class<? extends Activity> target = w[0].equals("share") ? ShareReceiverActivity.class : DocumentOpenActivity.class;
        if (!w[0].equals("share") && !w[0].equals("document")) {
            intent.setComponent(new ComponentName(app, MainActivity.class));
            main.newIntent(intent);
            settle();
            return main.get();
        }
        intent.setComponent(new ComponentName(app, target));
        // Each share or document intent builds a new activity, which is never stored in main.
        Activity activity = Robolectric.buildActivity(target, intent).setup().get();
        // A share finishes from its worker thread's last UI task: wait for it, as the user would.
        for (long end = System.currentTimeMillis() + 10000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            settle();
            java.util.concurrent.locks.LockSupport.parkNanos(10000000L);
        }
        settle();
        // Prints whether the activity finished within the 10-second wait.
        System.out.println(target.getSimpleName() + (activity.isFinishing() ? " finished" : " stays open"));
        return activity;
    }

    /** Plays webview_flutter's part: a laid-out WebView in the activity, known to the plugin's registry by id. */
    public android.webkit.WebView webView(long id) {
        // Measured and laid out at 1080 by 1920, so the view has a size before a page loads into
        // it.
        android.webkit.WebView view = new PageView(main.get());
        ((android.view.ViewGroup) main.get().findViewById(android.R.id.content)).addView(view);
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // Registered under id, so page commands find the view through
        // InstanceRegistry.findWebView.
        unnamed.InstanceRegistry.addWebView(id, view);
        return view;
    }

    /** widget: a home screen host places one widget of each provider and prints what each shows; widget tap ID taps it. */
    public void widget(int tap) {
        android.appwidget.AppWidgetManager manager = android.appwidget.AppWidgetManager.getInstance(app);
        // With a non-negative id, the command only clicks a view placed earlier and places nothing
        // new.
        if (tap >= 0) {
            shadowOf(manager).getViewFor(tap).performClick();
            return;
        }
        for (Class<? extends android.appwidget.AppWidgetProvider> type : List.of(com.sydelio.beam.OtterBeamWidgetProvider.class, com.sydelio.beam.OtterBeamRowWidgetProvider.class)) {
            // Each widget command places a fresh widget of both providers, so every call prints
            // new ids.
            int id = shadowOf(manager).createWidget(type, android.R.layout.simple_list_item_1);
            android.view.View view = shadowOf(manager).getViewFor(id);
            System.out.println("widget " + id + " " + type.getSimpleName() + " shows " + view.getClass().getSimpleName() + " "
                    + app.getResources().getResourceEntryName(view.getId()) + " \"" + texts(view).trim() + "\"" + (view.hasOnClickListeners() ? ", tappable" : ""));
        }
    }

    /**
     * Collects TextView texts depth-first, each followed by a space. A layout holding the texts
     * Beam and Ready gives "Beam Ready ", and a view that is neither a TextView nor a ViewGroup
     * gives "".
     */
    public static String texts(android.view.View view) {
        if (view instanceof android.widget.TextView) {
            return ((android.widget.TextView) view).getText() + " ";
        }
        String all = "";
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all += texts(((android.view.ViewGroup) view).getChildAt(i));
        }
        return all;
    }

    /** Offers a file of this machine as a content URI of the sending app. */
    public Uri offer(String path) {
        return new Uri.Builder().scheme("content").authority(SENDER).path(new File(path).getAbsolutePath()).build();
    }

    /** The exceptions thrown on the main thread, each handed to the default uncaught-exception handler. */
    public final List<Throwable> crashes = new ArrayList<>();

    /** Runs what is due on the main thread, and plays the system's part for what the app started meanwhile. */
    public void settle() {
        // Runs at most 50 rounds. Each round runs the main looper, then plays the system's part
        // for what the app started. The first round that finds nothing new ends settle, so work
        // that keeps starting more stops after 50 rounds.
        for (int round = 0; round < 50; round++) {
            boolean more = false;
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException | Error crash) {
                // Plays the runtime's part: an exception thrown on the main thread goes to the default uncaught-exception
                // handler (on a device the process then ends; here the launcher goes on).
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                System.out.println("main thread crashed: " + crash + (handler == null ? "" : ", handled by " + handler.getClass().getSimpleName()));
                if (handler != null) {
                    handler.uncaughtException(Looper.getMainLooper().getThread(), crash);
                }
                crashes.add(crash);
                // A crash counts as more work, since messages queued behind the one that threw may
                // still wait.
                more = true;
            }
            // A synchronized list locks on itself, so holding its lock keeps audio threads from
            // adding lines between the print and the clear.
            synchronized (audioOut) {
                audioOut.forEach(System.out::println);
                audioOut.clear();
            }
            Intent next;
            // Every activity start is printed and recorded. MainActivity starts reach the running
            // activity through newIntent. A ScreenCaptureRequestActivity is created and kept as
            // consent. Other activities are only recorded.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                more = true;
                System.out.println("started activity " + describe(next));
                startedActivities.add(next);
                if (next.getComponent() != null && next.getComponent().getClassName().equals(MainActivity.class.getName())) {
                    main.newIntent(next);
                } else if (next.getComponent() != null && next.getComponent().getClassName().equals(ScreenCaptureRequestActivity.class.getName())) {
                    consent = Robolectric.buildActivity(ScreenCaptureRequestActivity.class, next).setup().get();
                }
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                more = true;
                System.out.println("started service " + describe(next));
                startService(next);
            }
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                // A stop counts as more work only when a service of that class was running.
                more |= next.getComponent() != null && stopService(next.getComponent().getClassName());
            }
            for (String name : new ArrayList<>(running.keySet())) {
                // A service that stopped itself is destroyed, as Android destroys a started
                // service after stopSelf.
                more |= shadowOf(running.get(name).get()).isStoppedBySelf() && stopService(name);
            }
            // Iterates over a copy so finished replies can be removed. A reply left by an earlier
            // call command is printed here once it completes.
            for (Object[] w : new ArrayList<>(waiting)) {
                if (((DartExecutor.Reply) w[1]).done) {
                    waiting.remove(w);
                    System.out.println("reply to " + w[0] + ": " + w[1]);
                }
            }
            for (String s : messenger().takeToDart()) {
                System.out.println("to dart: " + s);
                sentToDart.add(s);
            }
            // toasts counts the toasts already printed, so each toast is printed once across all
            // settles. Its text is read from the shadow's field named text.
            for (List<android.widget.Toast> shown = shadowOf(app).getShownToasts(); toasts < shown.size(); toasts++) {
                System.out.println("toast: " + org.robolectric.util.ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text"));
            }
            if (!more) {
                return;
            }
        }
    }

    /**
     * Every service instance ever created, kept after it stops.
     */
    public final List<Object> services = new ArrayList<>();
    /** The services running now by class name: a start reaches the running one, a stop destroys it, as on Android. */
    public final java.util.Map<String, ServiceController<?>> running = new java.util.HashMap<>();
    /**
     * Pending replies from call commands, each stored as {"CHANNEL METHOD", Reply} until settle
     * prints it.
     */
    private final List<Object[]> waiting = new ArrayList<>();
    /** Everything settle saw going towards Dart, in order, one "CHANNEL METHOD ARGUMENTS" line each. */
    public final List<String> sentToDart = new ArrayList<>();
    /**
     * Every activity start that settle saw, in order.
     */
    public final List<Intent> startedActivities = new ArrayList<>();
    /**
     * The ScreenCaptureRequestActivity created last, kept until a consent command answers it. call
     * stops waiting while it is set.
     */
    private Activity consent;
    /**
     * The service connected by accessibility on. It is null while remote control is off.
     */
    private ServiceController<AndroidScreenInputService> inputService;
    /**
     * One counter shared by all services, so each onStartCommand gets a new start id: 1, 2, and so
     * on.
     */
    private int startIds;
    private int toasts;

    /**
     * Implicit intents are ignored. A class gets one controller, created on its first start and
     * reused afterwards, so repeated starts reach the same instance's onStartCommand with flags 0.
     */
    public void startService(Intent intent) {
        try {
            if (intent.getComponent() == null) {
                return;
            }
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<?> service = running.get(type.getName());
            if (service == null) {
                running.put(type.getName(), service = Robolectric.buildService(type, intent).create());
                services.add(service.get());
            }
            service.withIntent(intent).startCommand(0, ++startIds);
        } catch (ClassNotFoundException e) {
            System.out.println("no such service " + intent.getComponent());
        }
    }

    /**
     * The service is removed from running before it is destroyed. Returns whether one was running
     * under name.
     */
    private boolean stopService(String name) {
        ServiceController<?> service = running.remove(name);
        if (service != null) {
            // The substring keeps the last dot, so com.x.FooService prints .FooService.
            System.out.println("stopped service " + name.substring(name.lastIndexOf('.')));
            service.destroy();
        }
        return service != null;
    }

    /**
     * Starts with the component's short class name, or the action when the intent has no
     * component. An implicit SEND intent therefore prints its action twice:
     * android.intent.action.SEND action=android.intent.action.SEND.
     */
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
