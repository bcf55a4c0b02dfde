package com.sydelio.beam;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import unnamed.AgentBrowserNotification;
import unnamed.ControlChannelHandler;
import unnamed.StopListener;

/**
 * Keeps the app in the foreground while the agent browser works, under notification 7310. The
 * notification's stop button reaches Dart through StopListener and ends the service.
 */
public final class AgentBrowserService extends Service {
    public static final String ACTION_STOP = "com.sydelio.beam.action.STOP_AGENT_BROWSER";
    public static volatile boolean isRunning;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            StopListener listener = ControlChannelHandler.agentBrowserChannel;
            if (listener != null) {
                listener.onStop();
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(7310, AgentBrowserNotification.build(this), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(7310, AgentBrowserNotification.build(this));
        }
        isRunning = true;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
