/*
 * Base class for home-screen widgets: a subclass supplies only a layout id, and onUpdate builds
 * the views for every widget id from that layout, wiring the root view to open MainActivity.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.sydelio.beam.MainActivity;
import com.sydelio.beam.R;

/**
 * Base of the home-screen widgets: every widget id gets the subclass's layout, and a tap anywhere on it
 * opens MainActivity.
 */
public abstract class LayoutWidgetProvider extends AppWidgetProvider {
    /**
     * The layout must contain a view with id widget_root, because onUpdate attaches the tap intent
     * to that id.
     */
    public abstract int getLayoutId();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // One PendingIntent serves every widget. Request code 0 with FLAG_UPDATE_CURRENT reuses
        // the same intent slot on each update, and FLAG_IMMUTABLE stops the receiver from filling
        // in the intent.
        PendingIntent tap = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        for (int id : appWidgetIds) {
            // Each widget id gets a fresh RemoteViews, so no widget shares view state with
            // another.
            RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
            views.setOnClickPendingIntent(R.id.widget_root, tap);
            appWidgetManager.updateAppWidget(id, views);
        }
    }
}
