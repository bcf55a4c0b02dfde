package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.view.DragEvent;
import android.view.View;

import com.sydelio.beam.MainActivity;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Accepts drags onto the activity's content view and tells Dart "drop" with the dropped texts and URIs.
 * Dart calls no methods on its channel. Once disposed, drags are refused.
 */
public final class DragDropBridge implements View.OnDragListener {
    public final MainActivity activity;
    public final MethodChannel channel;
    public boolean disposed;
    public View targetView;

    public DragDropBridge(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        this.channel = new MethodChannel(messenger, "otter.drag_drop/events");
        View view = activity.findViewById(android.R.id.content);
        this.targetView = view != null ? view : activity.getWindow().getDecorView();
        this.targetView.setOnDragListener(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        if (this.disposed) {
            return false;
        }
        if (event.getAction() != DragEvent.ACTION_DROP) {
            return true;
        }
        ArrayList texts = new ArrayList();
        ArrayList uris = new ArrayList();
        ClipData clip = event.getClipData();
        int count = clip != null ? clip.getItemCount() : 0;
        for (int i = 0; i < count; i++) {
            ClipData.Item item = clip.getItemAt(i);
            Uri uri = item.getUri();
            if (uri != null) {
                uris.add(uri.toString());
            } else {
                CharSequence text = item.coerceToText(this.activity);
                if (text != null && text.length() != 0) {
                    texts.add(text.toString());
                }
            }
        }
        // Read access to URIs from another app lasts while the activity lives.
        if (!uris.isEmpty()) {
            this.activity.requestDragAndDropPermissions(event);
        }
        this.channel.invokeMethod("drop", MapsKt.mapOf(new Pair("texts", texts), new Pair("uris", uris)), null);
        return true;
    }
}
