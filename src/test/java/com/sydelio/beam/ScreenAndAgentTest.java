package com.sydelio.beam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.view.Display;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAccessibilityService;
import unnamed.ControlChannelHandler;
import unnamed.DartExecutor;

/** The agent browser service channel, screen sharing with consent, and remote input. */
public class ScreenAndAgentTest extends AppTestBase {
    static final String AGENT = "otter.agent_browser/service", SCREEN = "otter.android_screen/control";

    @Before
    public void reset() {
        ControlChannelHandler.sharingActive = false;
        ControlChannelHandler.pendingSharingResult = null;
        AndroidScreenInputService.instance = null;
        AgentBrowserService.isRunning = false;
        app.sentToDart.clear();
    }

    private DartExecutor.Reply startSharing() {
        DartExecutor.Reply reply = app.messenger().call(SCREEN, "startSharing", Map.of("peerName", "Bob", "title", "Sharing"));
        app.settle();
        return reply;
    }

    private void share() throws Exception {
        startSharing();
        app.command("consent yes");
    }

    private Notification shown(int id) {
        return shadowOf(app.app.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    private Object status(String key) throws Exception {
        return ((Map) value(SCREEN, "status", null)).get(key);
    }

    private Display captureDisplay() {
        for (Display d : app.app.getSystemService(DisplayManager.class).getDisplays()) {
            if (d.getName().equals("WebRTC_ScreenCapture")) {
                return d;
            }
        }
        return null;
    }

    private static void assertError(String message, DartExecutor.Reply reply) {
        assertEquals("error android_screen_control " + message, reply.toString());
    }

    @Test
    public void agentBrowserRunsUnderItsNotification() throws Exception {
        assertEquals(true, value(AGENT, "start", Map.of("title", "t".repeat(250), "text", "Reading", "stop", "s".repeat(50), "channel", "Agent")));
        assertTrue(AgentBrowserService.isRunning);
        Notification n = shown(7310);
        assertEquals("t".repeat(200), text(n, Notification.EXTRA_TITLE));
        assertEquals("Reading", text(n, Notification.EXTRA_TEXT));
        assertEquals("s".repeat(40), n.actions[0].title.toString());
        assertEquals("Agent", app.app.getSystemService(NotificationManager.class).getNotificationChannel("agent_browser").getName());
        assertNull(value(AGENT, "update", Map.of("title", "Done", "text", "Finished")));
        assertEquals("Finished", text(shown(7310), Notification.EXTRA_TEXT));
        assertNull(value(AGENT, "stop", null));
        assertFalse(AgentBrowserService.isRunning);
        assertNull(shown(7310));
        // Stored but not shown while the service is not running.
        value(AGENT, "update", Map.of("title", "Later"));
        assertNull(shown(7310));
    }

    @Test
    public void agentBrowserNotificationOpensAndStops() throws Exception {
        value(AGENT, "start", Map.of());
        app.command("tap 7310");
        assertEquals(List.of(AGENT + " openRequested null"), app.sentToDart);
        app.command("tap 7310 0");
        assertEquals(AGENT + " stopRequested null", app.sentToDart.get(1));
        assertFalse(AgentBrowserService.isRunning);
    }

    @Test
    public void statusRequestNotificationAndInputSettings() throws Exception {
        assertEquals(Map.of("sharing", false, "starting", false, "inputServiceEnabled", false, "inputAvailable", false, "locked", false),
                value(SCREEN, "status", null));
        app.command("lock on");
        assertEquals(true, status("locked"));
        assertNull(value(SCREEN, "showRequest", Map.of("peerName", "Bob", "channelName", "Requests")));
        Notification n = shown(7309);
        assertEquals("android_screen_request", n.getChannelId());
        assertEquals("Bob wants to view your screen. Open Otar to share.", text(n, Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull(value(SCREEN, "clearRequest", null));
        assertNull(shown(7309));
        assertNull(value(SCREEN, "openInputSettings", null));
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", app.startedActivities.get(app.startedActivities.size() - 1).getAction());
    }

    @Test
    public void startSharingCapturesTheScreenAfterConsent() throws Exception {
        DartExecutor.Reply reply = startSharing();
        assertFalse(reply.done);
        assertEquals(true, status("starting"));
        app.command("consent yes");
        assertEquals(true, ((Map) reply.value).get("sharing"));
        assertNotNull(captureDisplay());
        assertEquals("Sharing", text(shown(7311), Notification.EXTRA_TITLE));
        DartExecutor.Reply again = startSharing();
        assertEquals(true, ((Map) again.value).get("sharing"));
        assertNull(value(SCREEN, "stopSharing", null));
        assertTrue(app.sentToDart.contains(SCREEN + " sharingStopped null"));
        assertEquals(false, status("sharing"));
        assertNull(captureDisplay());
        assertFalse(app.running.containsKey(AndroidScreenSharingService.class.getName()));
    }

    @Test
    public void captureDisplayTurningOffOrGoingAwayStopsSharing() throws Exception {
        for (String how : new String[]{"off", "remove"}) {
            share();
            app.sentToDart.clear();
            app.command("display " + how);
            assertEquals(how, false, status("sharing"));
            assertTrue(how, app.sentToDart.contains(SCREEN + " sharingStopped null"));
            assertFalse(how, app.running.containsKey(AndroidScreenSharingService.class.getName()));
        }
    }

    @Test
    public void remoteInputGoesThroughTheAccessibilityService() throws Exception {
        share();
        app.command("accessibility on");
        assertEquals(true, value(SCREEN, "input", Map.of("type", "tap", "x", 0.5, "y", 0.25)));
        ShadowAccessibilityService service = shadowOf(AndroidScreenInputService.instance);
        GestureDescription.StrokeDescription stroke = service.getGesturesDispatched().get(0).description().getStroke(0);
        RectF at = new RectF();
        stroke.getPath().computeBounds(at, true);
        Display screen = app.app.getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY);
        assertEquals(screen.getWidth() / 2f, at.left, 1);
        assertEquals(screen.getHeight() / 4f, at.top, 1);
        assertEquals(true, value(SCREEN, "input", Map.of("type", "back")));
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_BACK), service.getGlobalActionsPerformed());
        app.sentToDart.clear();
        app.command("pause");
        app.command("resume");
        assertEquals(List.of(SCREEN + " inputAvailabilityChanged true"), app.sentToDart);
    }

    @Test
    public void startSharingRefusalsAndWithdrawal() throws Exception {
        app.command("lock on");
        assertError("Unlock this device before sharing", startSharing());
        app.command("lock off");
        DartExecutor.Reply waiting = startSharing();
        assertError("Screen sharing is starting", startSharing());
        app.command("consent no");
        assertError("Screen sharing was not allowed", waiting);
        waiting = startSharing();
        value(SCREEN, "stopSharing", null);
        assertEquals("error sharing_stopped Screen sharing stopped", waiting.toString());
        assertFalse(app.sentToDart.contains(SCREEN + " sharingStopped null"));
        // The answer that comes after the start was withdrawn shares nothing.
        app.command("consent yes");
        assertEquals(false, status("sharing"));
        assertNull(captureDisplay());
    }

    @Test
    public void inputRefusals() throws Exception {
        assertError("Screen sharing is not active", call(SCREEN, "input", Map.of("type", "back")));
        share();
        assertError("Enable remote control on this device", call(SCREEN, "input", Map.of("type", "back")));
        app.command("accessibility on");
        assertError("Unknown input type", call(SCREEN, "input", Map.of("type", "pinch")));
        assertError("x is required", call(SCREEN, "input", Map.of("type", "tap")));
        app.command("lock on");
        assertError("Screen sharing is not active", call(SCREEN, "input", Map.of("type", "back")));
        assertEquals(false, status("inputAvailable"));
    }
}
