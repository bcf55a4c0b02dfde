/*
 * Drives the otar/crash_native channel through the running app: enabling and disabling with its
 * preference state, collecting stored crash JSON files under age and count limits, turning process
 * exit records into reports, and error replies. The same app also covers the renderer choice on a
 * PowerVR Vulkan driver, the home-screen widgets, and the messenger and drag-and-drop bridges. The
 * helpers prefs, crashFile and collect work on the app that AppTestBase starts for each test.
 */
package com.sydelio.beam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.ClipData;
import android.content.SharedPreferences;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;
import host.Launcher;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import unnamed.CrashFileStore;
import unnamed.EngineLoader;
import unnamed.Injector;
import unnamed.NativeCrashCollector;
import unnamed.DartExecutor;

public class CrashRendererWidgetTest extends AppTestBase {
    static final String CRASH = "otar/crash_native";

    /** The crash handler is installed once per process: give this test's app its own, as a fresh process would. */
    @Before
    @Override
    public void startApp() {
        // The flag and the default handler are reset before super.startApp, because the app
        // installs its crash handler during start.
        NativeCrashCollector.handlerInstalled = false;
        Thread.setDefaultUncaughtExceptionHandler(null);
        super.startApp();
    }

    SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the enabled state and enabled_since_ms live in this file.
        return app.app.getSharedPreferences("otterbeam_crash_native", 0);
    }

    /**
     * Writes crash_<n>.json into the store directory and sets its modification time, so each test
     * controls both the content and the age of a file.
     */
    File crashFile(int n, String json, long modified) throws Exception {
        File file = new File(CrashFileStore.dir(app.app), "crash_" + n + ".json");
        // The store directory may not exist yet in a fresh app.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes());
        file.setLastModified(modified);
        return file;
    }

    List<Map<String, Object>> collect() throws Exception {
        // value fails the test unless the reply is success, so callers get the list of report maps
        // directly.
        return (List<Map<String, Object>>) value(CRASH, "collect", null);
    }

    @Test
    public void triggerTestCrashIsCollectedNextTime() throws Exception {
        assertNull(value(CRASH, "setEnabled", true));
        // The reply is a null success, and the crash lands afterwards in DeferredTask.run, so the
        // handler answers before it throws on the main thread.
        assertNull(value(CRASH, "triggerTestCrash", null));
        assertEquals("it crashed on the main thread", 1, app.crashes.size());
        List<Map<String, Object>> reports = collect();
        assertEquals(1, reports.size());
        Map<String, Object> crash = reports.get(0);
        assertEquals("java_crash", crash.get("kind"));
        assertEquals(true, crash.get("fatal"));
        assertEquals("RuntimeException", crash.get("error_type"));
        assertEquals("Test crash requested over otar/crash_native", crash.get("message"));
        assertEquals("at unnamed.DeferredTask.run(DeferredTask.java:17)", ((List) crash.get("java_frames")).get(0));
        // A report is handed out once; the next collect finds nothing.
        assertTrue(collect().isEmpty());
        // The expected crash is cleared so the base class's after-check does not fail the test.
        app.crashes.clear();
    }

    @Test
    public void setEnabledKeepsTheChoiceAndDisablingDeletesReports() throws Exception {
        File early = crashFile(1, "{\"timestamp_ms\":1}", 1000);
        // While the feature has never been enabled, collect neither reads nor deletes existing
        // files.
        assertTrue("never enabled: nothing is collected, nothing deleted", collect().isEmpty() && early.exists());
        // A null argument enables the feature, as the following checks on "enabled" and
        // enabled_since_ms show.
        assertNull(value(CRASH, "setEnabled", null));
        long since = prefs().getLong("enabled_since_ms", 0);
        assertTrue(prefs().getBoolean("enabled", false) && since > 0);
        // The pause makes sure a second enable would record a different time, so the equality
        // below proves the first time is kept.
        Thread.sleep(5);
        value(CRASH, "setEnabled", true);
        assertEquals("enabling again keeps the time", since, prefs().getLong("enabled_since_ms", 0));

        value(CRASH, "setEnabled", false);
        // Disabling clears the flag and the timestamp and deletes stored reports.
        assertFalse(prefs().getBoolean("enabled", true) || prefs().contains("enabled_since_ms") || early.exists());
        value(CRASH, "triggerTestCrash", null);
        assertFalse("no crash is kept while disabled", CrashFileStore.listFiles(CrashFileStore.dir(app.app)).iterator().hasNext());
        value(CRASH, "setEnabled", true);
        assertTrue(collect().isEmpty());
        app.crashes.clear();
    }

    @Test
    public void collectKeepsTheAgeAndCountLimits() throws Exception {
        value(CRASH, "setEnabled", true);
        long now = System.currentTimeMillis();
        crashFile(100, "{\"message\":\"no time\"}", 1000);
        crashFile(101, "{\"error_type\":\"Old\",\"timestamp_ms\":" + (now - 60000) + "}", 2000);
        for (int i = 0; i < 21; i++) {
            crashFile(i, "{\"error_type\":\"E" + i + "\",\"message\":\"m\",\"java_frames\":[\"at a\"],\"timestamp_ms\":" + (now + i) + "}", 10000 + i);
        }
        List<Map<String, Object>> first = collect();
        // One call returns at most 20 reports, newest first, and types come back as Long and List.
        assertEquals(20, first.size());
        assertEquals("newest first", "E20", first.get(0).get("error_type"));
        assertEquals(Long.valueOf(now + 20), first.get(0).get("timestamp_ms"));
        assertEquals(Arrays.asList("at a"), first.get(0).get("java_frames"));
        // The three left are E0, the untimed file and the old file, so the first call deleted only
        // what it returned.
        assertEquals("files past the limit stay for the next call", 3, CrashFileStore.dir(app.app).list().length);
        List<Map<String, Object>> second = collect();
        assertEquals(1, second.size());
        assertEquals("E0", second.get(0).get("error_type"));
        // The second call returns E0 and removes the other two without reporting them.
        assertEquals("the old and the unreadable file are dropped", 0, CrashFileStore.dir(app.app).list().length);
    }

    @Test
    public void collectReportsProcessExitsOnce() throws Exception {
        value(CRASH, "setEnabled", true);
        // One second ahead keeps these exits after the time the feature was enabled.
        long now = System.currentTimeMillis() + 1000;
        // Only the "main" thread's stack lines count: the "at" line is kept whole and the
        // "native:" prefix is stripped. The Signal Catcher, group and other-thread lines are
        // dropped.
        String trace = "\"Signal Catcher\" daemon\n  at x.Y.z(Y.java:1)\n\n\"main\" prio=5 tid=1 Native\n  | group=\"main\"\n"
                + "  at android.os.MessageQueue.nativePollOnce(Native method)\n  native: #00 pc 0004 libc.so\n\n\"other\"\n  at a.B.c\n";
        ActivityManager manager = app.app.getSystemService(ActivityManager.class);
        // Reason 6 is an ANR and reason 5 a native crash. Status 11 is named SIGSEGV while status
        // 9 becomes SIG9. The reason-1 exit and the exit from 100 seconds ago produce no report.
        shadowOf(manager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setReason(6).setTimestamp(now)
                .setTraceInputStream(new ByteArrayInputStream(trace.getBytes())).build());
        shadowOf(manager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setReason(5).setStatus(11).setTimestamp(now + 1).build());
        shadowOf(manager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setReason(5).setStatus(9).setTimestamp(now + 2).build());
        shadowOf(manager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setReason(1).setTimestamp(now + 3).build());
        shadowOf(manager).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setReason(5).setTimestamp(now - 100000).build());
        Map<Object, Map<String, Object>> reports = new HashMap<>();
        collect().forEach(r -> reports.put(r.get("error_type"), r));
        assertEquals(new HashSet<>(Arrays.asList("ANR", "SIGSEGV", "SIG9")), reports.keySet());
        assertEquals("anr", reports.get("ANR").get("kind"));
        assertEquals(Arrays.asList("at android.os.MessageQueue.nativePollOnce(Native method)", "#00 pc 0004 libc.so"),
                reports.get("ANR").get("java_frames"));
        assertEquals("native_crash", reports.get("SIG9").get("kind"));
        assertEquals(Long.valueOf(now + 1), reports.get("SIGSEGV").get("timestamp_ms"));
        // After one collect the stored watermark is past these exits, so they are not reported
        // again.
        assertTrue("the watermark moved past them", collect().isEmpty());
    }

    @Test
    public void crashChannelErrorPaths() throws Exception {
        assertEquals("notImplemented", call(CRASH, "nothing", null).kind);
        // A string stored where a long is read makes collect throw ClassCastException.
        prefs().edit().putString("enabled_since_ms", "yesterday").apply();
        DartExecutor.Reply reply = call(CRASH, "collect", null);
        assertEquals("error", reply.kind);
        // The error reply carries code "crash_native", the exception's simple class name as
        // message, and null details.
        assertArrayEquals(new Object[]{"crash_native", "ClassCastException", null}, (Object[]) reply.value);
    }

    @Test
    public void powerVrDriverStartsTheLoaderWithoutImpeller() {
        EngineLoader loader = (EngineLoader) Injector.instance().loader;
        assertFalse("no driver: the loader is left alone", loader.started);
        // Listing the PowerVR Vulkan driver path here makes onCreate take the Skia path.
        System.setProperty("host.deviceFiles", "/vendor/lib/hw/vulkan.powervr.so");
        try {
            app.app.onCreate();
            // The loader starts with Impeller turned off, and the choice is logged under
            // OtarRenderer.
            assertArrayEquals(new String[]{"--enable-impeller=false"}, loader.args);
            assertEquals("renderer=skia reason=powervr_vulkan", ShadowLog.getLogsForTag("OtarRenderer").get(0).msg);
        } finally {
            // The property and the shared loader are restored so later tests start from the
            // default state.
            System.clearProperty("host.deviceFiles");
            loader.started = false;
            loader.args = null;
        }
    }

    @Test
    public void widgetsShowTheirLayoutAndOpenTheApp() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app.app);
        // Creates two plain widgets and one row widget; each plain widget shows "Open Beam".
        int[] ids = shadowOf(manager).createWidgets(OtterBeamWidgetProvider.class, android.R.layout.simple_list_item_1, 2);
        int row = shadowOf(manager).createWidget(OtterBeamRowWidgetProvider.class, android.R.layout.simple_list_item_1);
        for (int id : ids) {
            assertEquals("Open Beam", ((TextView) shadowOf(manager).getViewFor(id)).getText().toString());
        }
        View rowView = shadowOf(manager).getViewFor(row);
        assertEquals("Beam Open Beam", Launcher.texts(rowView).trim());
        // Clearing earlier starts makes sure the asserted start comes from the click.
        shadowOf(app.app).clearNextStartedActivities();
        rowView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messengerAndDragDropBridges() throws Exception {
        assertEquals("notImplemented", call("otter.messenger/bridge", "anything", null).kind);
        View content = app.main.get().findViewById(android.R.id.content);
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setClipData(ClipData.newPlainText("t", "hello")).build();
        // The content view must accept DRAG_STARTED or Android will not deliver the drop to it.
        assertTrue(content.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build()));
        assertTrue(content.dispatchDragEvent(drop));
        // The dropped text is sent to Dart once as a JSON "drop" event with an empty uris list.
        assertEquals(Arrays.asList("otter.drag_drop/events drop {\"texts\":[\"hello\"],\"uris\":[]}"), app.messenger().takeToDart());
        app.command("destroy");
        // After destroy the listener is removed and the messenger channel answers null.
        assertFalse("the listener is gone after destroy", content.dispatchDragEvent(drop));
        assertNull(app.call("otter.messenger/bridge", "anything", null));
    }
}
