package com.sydelio.beam;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import org.webrtc.ScreenCapturerAndroid;

import unnamed.ControlChannelHandler;
import unnamed.ControlEventChannel;
import unnamed.MethodChannel;
import unnamed.ScreenDisplayListener;
import unnamed.ScreenUtils;

/**
 * The foreground service of a screen share (notification 7311). A start asks for capture consent
 * through ScreenCaptureRequestActivity; with consent it captures the screen into the
 * "WebRTC_ScreenCapture" virtual display, watches that display with ScreenDisplayListener, turns
 * sharing on and answers the waiting startSharing call.
 */
public final class AndroidScreenSharingService extends Service {
    static final String ACTION_CONSENT = "com.sydelio.beam.action.SCREEN_CAPTURE_CONSENT";
    static final String ACTION_STOP = "com.sydelio.beam.action.STOP_SCREEN_SHARING";
    public final Lazy displayManager = LazyKt.lazy(() -> getSystemService(DisplayManager.class));
    /** Ids of the capture displays being watched. */
    public final Set<Integer> connections = ConcurrentHashMap.newKeySet();
    private Notification notification;
    private ScreenCapturerAndroid capturer;
    private ScreenDisplayListener displayListener;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (ACTION_STOP.equals(action)) {
            ScreenUtils.stopSharing(this);
        } else if (ACTION_CONSENT.equals(action) && capturer == null) {
            onConsent(intent.getIntExtra("resultCode", Activity.RESULT_CANCELED), intent.getParcelableExtra("data"));
        } else if (capturer == null) {
            notification = buildNotification(intent != null ? intent : new Intent());
            // From API 34 a media projection service may enter the foreground only after consent.
            if (Build.VERSION.SDK_INT < 34) {
                enterForeground();
            }
            startActivity(new Intent(this, ScreenCaptureRequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return START_NOT_STICKY;
    }

    private void onConsent(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            fail("Screen sharing was not allowed");
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= 34) {
                enterForeground();
            }
            Handler handler = new Handler(Looper.getMainLooper());
            displayListener = new ScreenDisplayListener(this);
            ((DisplayManager) displayManager.getValue()).registerDisplayListener(displayListener, handler);
            capturer = new ScreenCapturerAndroid(data, new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    ScreenUtils.stopSharing(AndroidScreenSharingService.this);
                }
            });
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            capturer.initialize(this);
            capturer.startCapture(metrics.widthPixels, metrics.heightPixels, 30);
        } catch (RuntimeException e) {
            fail(e.getMessage() != null ? e.getMessage() : "Screen capture failed");
            return;
        }
        ControlChannelHandler.sharingActive = true;
        MethodChannel.Result pending = ControlChannelHandler.pendingSharingResult;
        ControlChannelHandler.pendingSharingResult = null;
        if (pending != null) {
            pending.success(ScreenUtils.getStatus(this));
        }
        ControlEventChannel events = ControlChannelHandler.eventChannel;
        if (events != null) {
            events.send("inputAvailabilityChanged", ((java.util.Map) ScreenUtils.getStatus(this)).get("inputAvailable"));
        }
    }

    /** A start that could not go on: the waiting call gets the reason and the service ends. */
    private void fail(String message) {
        MethodChannel.Result pending = ControlChannelHandler.pendingSharingResult;
        ControlChannelHandler.pendingSharingResult = null;
        if (pending != null) {
            pending.error("android_screen_control", message, null);
        }
        stopSelf();
    }

    private void enterForeground() {
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(7311, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(7311, notification);
        }
    }

    private Notification buildNotification(Intent intent) {
        String channelName = intent.getStringExtra("channelName");
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("android_screen_sharing", channelName != null ? StringsKt.take(channelName, 80) : "Screen sharing", NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(intent.getStringExtra("channelDescription"));
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(this, "android_screen_sharing");
        } else {
            builder = new Notification.Builder(this);
        }
        String peerName = intent.getStringExtra("peerName");
        String title = intent.getStringExtra("title");
        String text = intent.getStringExtra("text");
        String stopLabel = intent.getStringExtra("stopLabel");
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent stop = PendingIntent.getService(this, 7311, new Intent(this, AndroidScreenSharingService.class).setAction(ACTION_STOP), flags);
        return builder.setSmallIcon(android.R.drawable.ic_menu_view)
                .setContentTitle(title != null ? StringsKt.take(title, 200) : "Sharing your screen")
                .setContentText(text != null ? StringsKt.take(text, 200) : (peerName != null ? peerName : "A device").concat(" is viewing your screen"))
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 7311, new Intent(this, MainActivity.class), flags))
                .addAction(new Notification.Action.Builder(null, stopLabel != null ? StringsKt.take(stopLabel, 40) : "Stop", stop).build())
                .build();
    }

    /** Hands the consent answer from ScreenCaptureRequestActivity to the running service. */
    static void deliverConsent(Context context, int resultCode, Intent data) {
        context.startService(new Intent(context, AndroidScreenSharingService.class).setAction(ACTION_CONSENT)
                .putExtra("resultCode", resultCode).putExtra("data", data));
    }

    @Override
    public void onDestroy() {
        if (displayListener != null) {
            ((DisplayManager) displayManager.getValue()).unregisterDisplayListener(displayListener);
        }
        if (capturer != null) {
            capturer.stopCapture();
            capturer = null;
        }
        connections.clear();
        // Ended by the system or by a failed start: the state and Dart must still hear of it.
        if (ControlChannelHandler.sharingActive || ControlChannelHandler.pendingSharingResult != null) {
            ScreenUtils.stopSharing(this);
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
