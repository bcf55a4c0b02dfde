/*
 * Robolectric tests, driven through the AppTestBase harness, for the method channels MainActivity
 * registers: browser session permissions, clipboard images, install peers, system UI bars and
 * settings, frame rate, back handling, new-intent routing and teardown. The harness's app.command
 * strings write preferences, relaunch the activity, move it through its lifecycle and answer
 * permission prompts. call returns a DartExecutor.Reply whose kind, value and done can be checked
 * later, while value gives the answered result. Error replies arrive as an array of code, message
 * and details. A relaunch replaces the activity, so each check fetches the current one through
 * main().
 */
package com.sydelio.beam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.PersistableBundle;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import androidx.activity.OnBackPressedCallback;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import unnamed.DartExecutor;
import unnamed.ob2;
import unnamed.OnBackPressedEventHandler;

public class MainActivityChannelsTest extends AppTestBase {
    private static final String SESSION = "otter.browser/session", CLIP = "otter.clipboard/image", BARS = "otter.system_ui/bars";
    /**
     * Four bytes that start a PNG file. The tests only compare them as bytes, so no full image is
     * needed.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    /**
     * Builds a map from alternating keys and values. An odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and null values are kept.
     */
    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private MainActivity main() {
        // Fetched on every use, because a relaunch or a recreate swaps in a new MainActivity.
        return app.main.get();
    }

    private int night() {
        // 0x30 masks the night bits of uiMode: 0x20 means night and 0x10 means not night.
        return main().getResources().getConfiguration().uiMode & 0x30;
    }

    private ClipboardManager clipboard() {
        return main().getSystemService(ClipboardManager.class);
    }

    private void boot(String json) throws Exception {
        // The boot appearance preference is read when the activity is created, so it is written
        // first and the activity is then relaunched.
        app.command("pref flutter.appearance_boot_v1 " + json);
        app.command("relaunch");
    }

    @Test
    public void themeAtBootForcesTheSavedNightMode() throws Exception {
        boot("{\"themeMode\":\"dark\"}");
        assertEquals("dark", main().themeMode);
        assertEquals(0x20, night());
        // The night qualifier makes the system default dark, so reading 0x10 afterwards shows the
        // saved light mode overrides it.
        RuntimeEnvironment.setQualifiers("+night");
        boot("{\"themeMode\":\"light\"}");
        assertEquals("light", main().themeMode);
        assertEquals(0x10, night());
    }

    @Test
    public void themeAtBootLeavesTheContextForOtherValues() throws Exception {
        RuntimeEnvironment.setQualifiers("+night");
        // A system value, a missing key and unparseable text all leave themeMode null and keep the
        // context's night setting of 0x20.
        for (String json : new String[]{"{\"themeMode\":\"system\"}", "{}", "not json"}) {
            boot(json);
            assertNull(json, main().themeMode);
            assertEquals(json, 0x20, night());
        }
    }

    @Test
    public void sessionFlushesCookiesAndAsksForCameraAndMicrophone() throws Exception {
        // flushCookies replies with a null success.
        assertNull(value(SESSION, "flushCookies", null));
        // camera appears twice in the list, but the request below asks for each Android permission
        // once.
        DartExecutor.Reply asked = call(SESSION, "requestWebPermissions", args("permissions", Arrays.asList("camera", "microphone", "camera")));
        // The reply stays open until the permission result arrives.
        assertFalse(asked.done);
        ShadowActivity.PermissionsRequest request = shadowOf(main()).getLastRequestedPermission();
        // The request code 22341 is how the activity recognises its own permission results.
        assertEquals(22341, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, request.requestedPermissions);
        app.command("permission grant");
        // A grant completes the waiting reply with true.
        assertEquals(Boolean.TRUE, asked.value);
        // Once held, the answer is true at once.
        assertEquals(Boolean.TRUE, value(SESSION, "requestWebPermissions", args("permissions", Arrays.asList("microphone"))));
    }

    @Test
    public void sessionPermissionRequestsAnswerFalseWhenNothingIsGranted() throws Exception {
        List<String> camera = Collections.singletonList("camera");
        // A permission with no Android mapping, here geolocation, answers false at once, and so do
        // null arguments.
        assertEquals(Boolean.FALSE, value(SESSION, "requestWebPermissions", args("permissions", Arrays.asList("geolocation"))));
        assertEquals(Boolean.FALSE, value(SESSION, "requestWebPermissions", null));
        DartExecutor.Reply denied = call(SESSION, "requestWebPermissions", args("permissions", camera));
        // Only one request waits at a time.
        assertEquals(Boolean.FALSE, value(SESSION, "requestWebPermissions", args("permissions", camera)));
        app.command("permission deny");
        assertEquals(Boolean.FALSE, denied.value);
        DartExecutor.Reply cancelled = call(SESSION, "requestWebPermissions", args("permissions", camera));
        // A result carrying any other request code is ignored, and the reply stays open.
        main().onRequestPermissionsResult(1, new String[0], new int[0]);
        assertFalse("another request code is not ours", cancelled.done);
        // Empty result arrays, as after a dismissed dialog, answer false.
        main().onRequestPermissionsResult(22341, new String[0], new int[0]);
        assertEquals(Boolean.FALSE, cancelled.value);
        DartExecutor.Reply partly = call(SESSION, "requestWebPermissions", args("permissions", Arrays.asList("camera", "microphone")));
        // One grant (0) and one denial (-1) still answer false, because every requested permission
        // must be granted.
        main().onRequestPermissionsResult(22341, new String[]{"a", "b"}, new int[]{0, -1});
        assertEquals(Boolean.FALSE, partly.value);
        assertEquals("notImplemented", call(SESSION, "clearCookies", null).kind);
    }

    @Test
    public void clipboardWritesStampsAndReadsAnImage() throws Exception {
        // writeImage saves the bytes in the cache and puts a content URI from the file provider on
        // the clipboard.
        assertEquals(Boolean.TRUE, value(CLIP, "writeImage", args("bytes", PNG)));
        Uri uri = clipboard().getPrimaryClip().getItemAt(0).getUri();
        assertEquals("content://com.sydelio.beam.fileprovider/clipboard/screenshot.png", uri.toString());
        assertArrayEquals(PNG, Files.readAllBytes(new File(main().getCacheDir(), "clipboard/screenshot.png").toPath()));
        // The stamp describes the current clip. Its token joins the clip timestamp, the item count
        // and the label with '|', giving <time>|1|Screenshot here.
        Map<?, ?> stamp = (Map<?, ?>) value(CLIP, "stamp", null);
        long copiedAt = clipboard().getPrimaryClipDescription().getTimestamp();
        assertEquals(copiedAt + "|1|Screenshot", stamp.get("token"));
        assertEquals(Collections.singletonList("image"), stamp.get("kinds"));
        assertEquals(copiedAt, stamp.get("copiedAtMs"));
        // No sensitive extra was set on this clip, so sensitive is false.
        assertEquals(Boolean.FALSE, stamp.get("sensitive"));
        assertEquals(Boolean.FALSE, stamp.get("preload"));
        // readImage returns the bytes together with an extension, here "png" from screenshot.png.
        Map<?, ?> image = (Map<?, ?>) value(CLIP, "readImage", null);
        assertArrayEquals(PNG, (byte[]) image.get("bytes"));
        assertEquals("png", image.get("ext"));
        // An image clip lists no files.
        assertEquals(Collections.emptyList(), value(CLIP, "readFiles", null));
    }

    @Test
    public void clipboardRulesAndErrors() throws Exception {
        // With an empty clipboard, both stamp and readImage answer null.
        assertNull(value(CLIP, "stamp", null));
        assertNull(value(CLIP, "readImage", null));
        // Missing bytes and an empty array are both refused with the error code bad_args.
        for (Map<String, Object> bad : Arrays.asList(args(), args("bytes", new byte[0]))) {
            DartExecutor.Reply reply = call(CLIP, "writeImage", bad);
            assertEquals("bad_args", ((Object[]) reply.value)[0]);
        }
        ClipData text = ClipData.newPlainText("note", "hi");
        PersistableBundle extras = new PersistableBundle();
        // The sensitive flag comes from this extra on the clip description and shows up in the
        // stamp.
        extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
        text.getDescription().setExtras(extras);
        clipboard().setPrimaryClip(text);
        Map<?, ?> stamp = (Map<?, ?>) value(CLIP, "stamp", null);
        assertEquals(Collections.singletonList("text"), stamp.get("kinds"));
        assertEquals(Boolean.TRUE, stamp.get("sensitive"));
        assertTrue(((String) stamp.get("token")).endsWith("|1|note"));
        assertNull("a text clip holds no image", value(CLIP, "readImage", null));
        // Items that are no image, or empty, are skipped; a JPEG reads as jpg.
        File dir = new File(main().getCacheDir(), "clipboard");
        dir.mkdirs();
        // a.txt holds image bytes yet is skipped, and photo.jpg holds PNG bytes yet reads as jpg,
        // so the choice follows the file name rather than the content.
        Files.write(new File(dir, "a.txt").toPath(), PNG);
        Files.write(new File(dir, "empty.png").toPath(), new byte[0]);
        Files.write(new File(dir, "photo.jpg").toPath(), PNG);
        ClipData clip = null;
        for (String name : new String[]{"a.txt", "empty.png", "photo.jpg"}) {
            Uri uri = Uri.parse("content://com.sydelio.beam.fileprovider/clipboard/" + name);
            if (clip == null) {
                // The first URI creates the clip and the others are added as further items, giving
                // a clip of three items in this order.
                clip = ClipData.newUri(main().getContentResolver(), "files", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        clipboard().setPrimaryClip(clip);
        Map<?, ?> image = (Map<?, ?>) value(CLIP, "readImage", null);
        assertEquals("jpg", image.get("ext"));
        assertArrayEquals(PNG, (byte[]) image.get("bytes"));
    }

    @Test
    public void installPeersAnswerStoreAndInstaller() throws Exception {
        // The store app is not installed, so the answer is false. With no installer recorded, the
        // package is null.
        assertEquals(Boolean.FALSE, value("otar/install_peers", "storeAppInstalled", null));
        assertNull(value("otar/install_peers", "installerPackage", null));
        // The harness records an installer for the app, and the next call reports it.
        app.command("installer com.android.vending");
        assertEquals("com.android.vending", value("otar/install_peers", "installerPackage", null));
        // Removing the app's entry from Robolectric's static install-source map makes the lookup
        // throw NameNotFoundException. That comes back as an unavailable error, with the
        // exception's simple name as its message.
        Map<?, ?> sources = ReflectionHelpers.getStaticField(ShadowPackageManager.class, "packageInstallSourceInfoMap");
        sources.remove("com.sydelio.beam");
        DartExecutor.Reply failed = call("otar/install_peers", "installerPackage", null);
        assertArrayEquals(new Object[]{"unavailable", "NameNotFoundException", null}, (Object[]) failed.value);
        // Unknown methods reply notImplemented.
        assertEquals("notImplemented", call("otar/install_peers", "other", null).kind);
    }

    @Test
    public void systemUiOpensSettingsAndHidesBars() throws Exception {
        // With notifications true, the notification settings screen for this package opens and the
        // call answers true.
        assertEquals(Boolean.TRUE, value(BARS, "openAppSettings", args("notifications", true)));
        Intent opened = app.startedActivities.get(app.startedActivities.size() - 1);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.getAction());
        assertEquals("com.sydelio.beam", opened.getStringExtra("android.provider.extra.APP_PACKAGE"));
        // Without arguments, the app details screen opens, addressed by a package: URI.
        assertEquals(Boolean.TRUE, value(BARS, "openAppSettings", null));
        opened = app.startedActivities.get(app.startedActivities.size() - 1);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", opened.getAction());
        assertEquals("package:com.sydelio.beam", opened.getDataString());
        WindowInsetsController bars = main().getWindow().getInsetsController();
        int status = WindowInsets.Type.statusBars(), navigation = WindowInsets.Type.navigationBars();
        // Hiding both bars clears both types from the requested visible types and sets a behaviour
        // that lets a swipe show them briefly.
        assertNull(value(BARS, "set", args("hideStatus", true, "hideNavigation", true)));
        assertEquals(0, bars.getRequestedVisibleTypes() & (status | navigation));
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, bars.getSystemBarsBehavior());
        // Each set call describes the whole state. The missing hideStatus counts as false, so the
        // status bar shows again while navigation stays hidden.
        assertNull(value(BARS, "set", args("hideNavigation", true)));
        assertEquals(status, bars.getRequestedVisibleTypes() & (status | navigation));
        // With activity checks on, Robolectric throws when no activity handles an intent, so
        // openAppSettings answers false.
        shadowOf(app.app).checkActivities(true);
        assertEquals("nothing can open them", Boolean.FALSE, value(BARS, "openAppSettings", null));
    }

    @Test
    public void themeModeChangeRecreatesOnlyWhenBothModesAreKnownAndDiffer() throws Exception {
        MainActivity first = main();
        // Before any boot preference is saved the boot mode is unknown, so a mode change does not
        // recreate the activity.
        assertNull(value(BARS, "themeModeChanged", args("mode", "dark")));
        assertSame("unknown boot mode", first, main());
        boot("{\"themeMode\":\"dark\"}");
        MainActivity dark = main();
        // The same mode, or no mode at all, keeps the current activity.
        assertNull(value(BARS, "themeModeChanged", args("mode", "dark")));
        assertNull(value(BARS, "themeModeChanged", null));
        assertSame(dark, main());
        // The preference is changed before the channel call, so the recreated activity finds light
        // when it starts.
        app.command("pref flutter.appearance_boot_v1 {\"themeMode\":\"light\"}");
        assertNull(value(BARS, "themeModeChanged", args("mode", "light")));
        assertNotSame(dark, main());
        assertEquals("light", main().themeMode);
        assertEquals(0x10, night());
    }

    @Test
    public void frameRateAsksForTheHighestRateAndClearsIt() throws Exception {
        // Three display modes are offered, so choosing the highest rate, 120, can be seen.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY, new Display.Mode(1, 1080, 2400, 60f),
                new Display.Mode(2, 1080, 2400, 90f), new Display.Mode(3, 1080, 2400, 120f));
        // setHigh true asks the surface view for the highest supported rate and keeps the surface
        // it boosted.
        assertNull(value("otar/frame_rate", "setHigh", true));
        assertEquals(120f, main().surfaceView.frameRate, 0f);
        assertSame(main().surfaceView.getHolder().getSurface(), main().boostedSurface);
        // false clears the requested rate to 0 and drops the kept surface.
        assertNull(value("otar/frame_rate", "setHigh", false));
        assertEquals(0f, main().surfaceView.frameRate, 0f);
        assertNull(main().boostedSurface);
        value("otar/frame_rate", "setHigh", true);
        // Any non-Boolean argument, here the string yes, counts as off.
        assertNull("anything but a Boolean turns it off", value("otar/frame_rate", "setHigh", "yes"));
        assertEquals(0f, main().surfaceView.frameRate, 0f);
    }

    @Test
    public void backPressGoesOnToTheCallbacksBelowOrFinishes() throws Exception {
        // Stop and start register the activity's back callback again, and the count below shows it
        // ends up added only once.
        app.command("stop");
        app.command("start");
        app.command("back");
        // With no callback below the activity's own, the press is not swallowed and the activity
        // finishes.
        assertTrue("not swallowed", main().isFinishing());
        assertEquals("re-added once per start", 1, main().getOnBackPressedDispatcher().handlers.size());
    }

    @Test
    public void backPressReachesAnEarlierCallback() throws Exception {
        boolean[] handled = {false};
        OnBackPressedCallback below = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handled[0] = true;
            }
        };
        // Places a callback in the navigation dispatcher's handlers before the stop and start
        // cycle registers the activity's own callback again.
        ob2.i(main().getOnBackPressedDispatcher().getNavigationEventDispatcher().handlers, new OnBackPressedEventHandler(below, null));
        app.command("stop");
        app.command("start");
        app.command("back");
        // The press goes through the activity's callback on to the earlier one, which handles it,
        // so the activity does not finish.
        assertTrue(handled[0]);
        assertFalse(main().isFinishing());
        assertTrue("enabled again for the next press", main().lifecycleHost.isEnabled());
    }

    @Test
    public void newIntentsGoToTheRouterAndTheirChannels() throws Exception {
        // Settling first ensures the channels are attached before the intents arrive.
        app.settle();
        app.main.newIntent(new Intent("com.sydelio.beam.action.SHARE_IN"));
        app.main.newIntent(new Intent("com.sydelio.beam.action.OPEN_AGENT_BROWSER"));
        // takeToDart drains the messages sent to Dart, each one written as channel, method and
        // arguments.
        assertEquals(Arrays.asList("otter.share/inbox changed null", "otter.agent_browser/service openRequested null"), app.messenger().takeToDart());
        Intent document = new Intent("com.sydelio.beam.action.OPEN_DOCUMENT_IN");
        app.main.newIntent(document);
        // A cleared action marks that the router consumed the intent.
        assertNull("the router took it", document.getAction());
    }

    @Test
    public void destroyAnswersWhatWaitsAndDetachesTheChannels() throws Exception {
        // Two replies are left waiting here: a permission prompt and a file pick.
        DartExecutor.Reply permission = call(SESSION, "requestWebPermissions", args("permissions", Arrays.asList("camera")));
        DartExecutor.Reply pick = call("otter.files/picker", "pick", args("mimeTypes", Arrays.asList("image/*"), "multiple", false));
        assertFalse(permission.done || pick.done);
        // Destroying the activity answers both waiting replies, false for the permission and a
        // closed error for the pick.
        app.command("destroy");
        assertEquals(Boolean.FALSE, permission.value);
        assertEquals("closed", ((Object[]) pick.value)[0]);
        for (String channel : new String[]{SESSION, CLIP, "otar/install_peers", "otter.share/inbox", BARS, "otar/frame_rate",
                "otter.webview/proxy", "otter.documents/open", "otter.files/picker"}) {
            // Every listed channel now gives null instead of a Reply.
            assertNull(channel, call(channel, "x", null));
        }
    }
}
