/*
 * Static helpers that connect WindowInsetsCompat and platform View insets. Listeners are kept in
 * view tags so later calls can find them. installInsetsListener picks which listener the view
 * gets, and dispatchWindowInsets forwards insets to the tagged animation callback.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.sydelio.beam.R;

public abstract class ViewInsetsHelper {
    // Forwards the insets to the listener stored under the animation-callback tag, if there is one.
    public static void dispatchWindowInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener listener =
                (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, windowInsets);
        }
    }

    /**
     * When the compat insets have no platform form, the out rect is cleared and the input is
     * returned unchanged.
     */
    public static WindowInsetsCompat computeSystemWindowInsets(View view, WindowInsetsCompat insets, Rect outLocalInsets) {
        WindowInsets platformInsets = insets.toWindowInsets();
        if (platformInsets != null) {
            return WindowInsetsCompat.wrap(view.computeSystemWindowInsets(platformInsets, outLocalInsets), view);
        }
        outLocalInsets.setEmpty();
        return insets;
    }

    public static void installInsetsListener(View view, InsetsListener listener) {
        InsetsListenerAdapter adapter;
        if (listener != null) {
            adapter = new InsetsListenerAdapter(view, listener);
        } else {
            adapter = null;
        }
        // Below API 30 the adapter is also kept in a tag; a null listener stores null there.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, adapter);
        }
        // Views that dispatch insets themselves keep their current listener.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (adapter != null) {
            view.setOnApplyWindowInsetsListener(adapter);
            return;
        }
        // With no listener, the view falls back to the tagged animation callback; if that tag is
        // empty, the view's listener is cleared.
        view.setOnApplyWindowInsetsListener(
                (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
    }
}
