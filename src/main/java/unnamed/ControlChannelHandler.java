/*
 * Connects a method channel either to Android screen sharing or to the agent browser foreground
 * service, depending on the mode given to the constructor, and installs a PayloadHandler to
 * receive its calls. The static handler methods answer by method name through the Result they are
 * given, mostly by starting or stopping services and posting notifications. State sits in static
 * fields shared across instances and with the sharing service's display listener: the notification
 * texts, sharingActive, pendingSharingResult and eventChannel. A startSharing call parks its
 * Result in pendingSharingResult without answering, so the reply comes later, for example as the
 * display listener's sharing_stopped error.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import com.sydelio.beam.AgentBrowserService;
import com.sydelio.beam.AndroidScreenInputService;
import com.sydelio.beam.AndroidScreenSharingService;
import com.sydelio.beam.MainActivity;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ControlChannelHandler {
    /**
     * Set only when an agent browser instance is constructed; each new one replaces the previous
     * listener.
     */
    public static StopListener agentBrowserChannel = null;
    /**
     * These four texts are overwritten by applyNotificationArgs on every start or update call;
     * volatile makes each new value visible to other threads.
     */
    public static volatile String notificationTitle = "";
    public static volatile String notificationText = "";
    public static volatile String stopLabel = "Stop";
    public static volatile String channelName = "Agent browser";
    /**
     * Read by startSharing and input, and cleared by the display listener when the capture display
     * is removed.
     */
    public static boolean sharingActive;
    /**
     * Holds the Result of a startSharing call that has not been answered yet; while it is
     * non-null, another startSharing fails.
     */
    public static MethodChannel.Result pendingSharingResult;
    /**
     * Replaced by each screen-control instance, so the most recently constructed one is the one
     * events go through.
     */
    public static ControlEventChannel eventChannel;
    public final MainActivity activity;
    public final MethodChannel methodChannel;

    /**
     *  Mode 1 wires the screen control channel; any other mode wires the
     *  agent browser service channel.
     */
    public ControlChannelHandler(MainActivity activity, BinaryMessenger binaryMessenger, int mode) {
        switch (mode) {
            case 1:
                {
                    this.activity = activity;
                    MethodChannel channel = methodChannel = new MethodChannel(binaryMessenger, "otter.android_screen/control");
                    // eventChannel is assigned before the call handler is installed, so it is
                    // already in place when the first call arrives.
                    eventChannel = new ControlEventChannel(0, this);
                    channel.setMethodCallHandler(new PayloadHandler(2, this));
                    return;
                }
            default:
                {
                    this.activity = activity;
                    MethodChannel channel = methodChannel = new MethodChannel(binaryMessenger, "otter.agent_browser/service");
                    ControlChannelHandler.agentBrowserChannel = new StopListener(1, this);
                    channel.setMethodCallHandler(new PayloadHandler(1, this));
                    return;
                }
        }
    }

    public static final void handleAgentBrowserCall(ControlChannelHandler controlChannelHandler, MethodCall methodCall, MethodChannel.Result methodResult2) {
        String method = methodCall.method;
        // Hash comparisons only narrow the choice; a name is handled only after equals confirms
        // it, and every other name reaches notImplemented.
        if (method.hashCode() != 3540994) {
            if (method.hashCode() != 109757538) {
                if (method.hashCode() == -838846263 && method.equals("update")) {
                    applyNotificationArgs(methodCall);
                    // The new texts are always stored, but the notification under id 7310 is
                    // re-posted only while the service is running, replacing the shown one; the
                    // call answers null either way.
                    if (AgentBrowserService.isRunning) {
                        NotificationManager notificationManager = controlChannelHandler.activity.getSystemService(NotificationManager.class);
                        Notification notification = AgentBrowserNotification.build(controlChannelHandler.activity);
                        notificationManager.notify(7310, notification);
                    }
                    methodResult2.success(null);
                    return;
                }
            } else if (method.equals("start")) {
                // Texts are stored before the service is started, so they are already set by the
                // time the start request is issued.
                applyNotificationArgs(methodCall);
                try {
                    Intent intent = new Intent(controlChannelHandler.activity, AgentBrowserService.class);
                    // From API 26 a service started from here must go through
                    // startForegroundService to be allowed to run in the foreground.
                    if (Build.VERSION.SDK_INT >= 26) {
                        controlChannelHandler.activity.startForegroundService(intent);
                    } else {
                        controlChannelHandler.activity.startService(intent);
                    }
                    methodResult2.success(true);
                } catch (Exception unused) {
                    methodResult2.success(false);
                }
                return;
            }
        } else if (method.equals("stop")) {
            controlChannelHandler.activity.stopService(new Intent(controlChannelHandler.activity, AgentBrowserService.class));
            methodResult2.success(null);
            return;
        }
        methodResult2.notImplemented();
    }

    public static final void handleScreenControlCall(final ControlChannelHandler controlChannelHandler, final MethodCall methodCall, MethodChannel.Result methodResult1) {
        final MainActivity activity = controlChannelHandler.activity;
        final String str = methodCall.method;
        try {
            // Every case runs inside the try, so an exception from any of them becomes an
            // android_screen_control error carrying the exception's message.
            switch (str) {
                case "status": {
                    methodResult1.success(ScreenUtils.getStatus(activity));
                    return;
                }
                case "showRequest": {
                    NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // Notification channels exist only from API 26; the channel is created on each
                    // call, with name and description taken from the arguments when given.
                    if (sdkInt >= 26) {
                        ChannelCompat.ensureAvailable();
                        String str2 = (String) methodCall.argument("channelName");
                        if (str2 == null) {
                            str2 = "Screen sharing requests";
                        }
                        NotificationChannel notificationChannel = new NotificationChannel("android_screen_request", str2, 3);
                        String str3 = (String) methodCall.argument("channelDescription");
                        if (str3 != null) {
                            notificationChannel.setDescription(str3);
                        }
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    PendingIntent activity2 = PendingIntent.getActivity(activity, 2, new Intent(activity, MainActivity.class), 201326592);
                    Notification.Builder builder;
                    if (sdkInt >= 26) {
                        BuilderCompat.ensureAvailable();
                        builder = new Notification.Builder(activity, "android_screen_request");
                    } else {
                        builder = new Notification.Builder(activity);
                    }
                    Notification.Builder iconBuilder = builder.setSmallIcon(android.R.drawable.ic_menu_view);
                    String title = (String) methodCall.argument("title");
                    Notification.Builder titledBuilder = iconBuilder.setContentTitle(title == null ? "Screen sharing requested" : title);
                    String text = (String) methodCall.argument("text");
                    // Without explicit text, the peer name is cut to its first 100 characters and
                    // put before a fixed sentence; peerName "Tablet" gives "Tablet wants to view
                    // your screen...", and no peerName gives "A device wants ...".
                    if (text == null) {
                        String peerName = (String) methodCall.argument("peerName");
                        text = (peerName != null ? StringsKt.take(peerName, 100) : "A device")
                                .concat(" wants to view your screen. Open Otar to share.");
                    }
                    Notification build = titledBuilder.setContentText(text).setContentIntent(activity2).setAutoCancel(true).build();
                    // clearRequest cancels this same id 7309, which removes the request
                    // notification.
                    notificationManager.notify(7309, build);
                    methodResult1.success(null);
                    return;
                }
                case "startSharing": {
                    // Checks run in this order: a locked device fails, a start already pending
                    // fails, and an active session returns its status at once without starting the
                    // service again.
                    if (ScreenUtils.isLocked(activity)) {
                        throw new IllegalStateException("Unlock this device before sharing");
                    }
                    if (ControlChannelHandler.pendingSharingResult != null) {
                        throw new IllegalStateException("Screen sharing is starting");
                    }
                    if (ControlChannelHandler.sharingActive) {
                        methodResult1.success(ScreenUtils.getStatus(activity));
                        return;
                    }
                    // The Result is stored and not answered here; the reply is left to whichever
                    // code later takes it out of pendingSharingResult.
                    ControlChannelHandler.pendingSharingResult = methodResult1;
                    String peerName = (String) methodCall.argument("peerName");
                    // Only peerName is shortened, to 100 characters; the other extras are copied
                    // as given and may be null.
                    Intent intent = new Intent(activity, AndroidScreenSharingService.class).putExtra("peerName", peerName != null ? StringsKt.take(peerName, 100) : null).putExtra("title", (String) methodCall.argument("title")).putExtra("text", (String) methodCall.argument("text")).putExtra("stopLabel", (String) methodCall.argument("stopLabel")).putExtra("channelName", (String) methodCall.argument("channelName")).putExtra("channelDescription", (String) methodCall.argument("channelDescription"));
                    if (Build.VERSION.SDK_INT >= 26) {
                        activity.startForegroundService(intent);
                        return;
                    } else {
                        activity.startService(intent);
                        return;
                    }
                }
                case "openInputSettings": {
                    activity.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                    methodResult1.success(null);
                    return;
                }
                case "stopSharing": {
                    ScreenUtils.stopSharing(activity);
                    methodResult1.success(null);
                    return;
                }
                case "clearRequest": {
                    activity.getSystemService(NotificationManager.class).cancel(7309);
                    methodResult1.success(null);
                    return;
                }
                case "input": {
                    // Input is accepted only while sharing is active and the device is unlocked,
                    // and only once the input service has published its instance.
                    if (!ControlChannelHandler.sharingActive || ScreenUtils.isLocked(activity)) {
                        throw new IllegalStateException("Screen sharing is not active");
                    }
                    AndroidScreenInputService androidScreenInputService = AndroidScreenInputService.instance;
                    if (androidScreenInputService == null) {
                        throw new IllegalStateException("Enable remote control on this device");
                    }
                    Object argument = methodCall.arguments;
                    // Arguments that are not a Map are treated as an empty map rather than
                    // rejected.
                    Map map = argument instanceof Map ? (Map) argument : null;
                    methodResult1.success(androidScreenInputService.performAction(map == null ? MapsKt.emptyMap() : map));
                    return;
                }
                default:
                    break;
            }
            methodResult1.notImplemented();
        } catch (Exception e) {
            // If the exception came after the Result was parked, for example when starting the
            // service throws, the slot is cleared so later startSharing calls are not refused
            // because of a Result that has already been answered with an error.
            if (ControlChannelHandler.pendingSharingResult == methodResult1) {
                ControlChannelHandler.pendingSharingResult = null;
            }
            methodResult1.error("android_screen_control", e.getMessage(), null);
        }
    }

    /**
     * Each argument falls back to a default and is cut with take: title and text default to empty
     * and keep 200 characters, stop defaults to "Stop" and keeps 40, channel defaults to "Agent
     * browser" and keeps 80; a 250-character title keeps its first 200. The keys here are stop and
     * channel, not the stopLabel and channelName used by startSharing.
     */
    public static void applyNotificationArgs(MethodCall methodCall) {
        String str = (String) methodCall.argument("title");
        if (str == null) {
            str = "";
        }
        notificationTitle = StringsKt.take(str, 200);
        String str2 = (String) methodCall.argument("text");
        notificationText = StringsKt.take(str2 != null ? str2 : "", 200);
        String str3 = (String) methodCall.argument("stop");
        if (str3 == null) {
            str3 = "Stop";
        }
        stopLabel = StringsKt.take(str3, 40);
        String str4 = (String) methodCall.argument("channel");
        if (str4 == null) {
            str4 = "Agent browser";
        }
        channelName = StringsKt.take(str4, 80);
    }
}
