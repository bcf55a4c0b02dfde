/*
 * Passes a pointer-capture change directly to the callback's onPointerCaptureChanged.
 */
package unnamed;

import android.view.Window;

public abstract class WindowCallbackCompat {
  public static void setPointerCapture(Window.Callback callback, boolean enabled) {
        callback.onPointerCaptureChanged(enabled);
    }
}
