package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.sydelio.beam.AgentBrowserService;
import com.sydelio.beam.MainActivity;

/**
 * The agent browser's ongoing notification (id 7310), built from the strings the channel stored:
 * a tap opens the agent browser in MainActivity, the button asks Dart to stop it.
 */
public final class AgentBrowserNotification {
    public static Notification build(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("agent_browser", ControlChannelHandler.channelName, NotificationManager.IMPORTANCE_LOW);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
            builder = new Notification.Builder(context, "agent_browser");
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(context, MainActivity.class).setAction("com.sydelio.beam.action.OPEN_AGENT_BROWSER")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Intent stop = new Intent(context, AgentBrowserService.class).setAction(AgentBrowserService.ACTION_STOP);
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        String title = ControlChannelHandler.notificationTitle;
        return builder.setSmallIcon(android.R.drawable.ic_menu_compass)
                .setContentTitle(title.isEmpty() ? ControlChannelHandler.channelName : title)
                .setContentText(ControlChannelHandler.notificationText)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(context, 7310, open, flags))
                .addAction(new Notification.Action.Builder(null, ControlChannelHandler.stopLabel, PendingIntent.getService(context, 7310, stop, flags)).build())
                .build();
    }
}
