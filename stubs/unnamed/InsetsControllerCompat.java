// Stand-in for AndroidX core's WindowInsetsControllerCompat (its Impl): prepare() is
// setSystemBarsBehavior(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE); types are WindowInsetsCompat.Type bits,
// 1 status bars and 2 navigation bars.
package unnamed;

import android.view.Window;

public abstract class InsetsControllerCompat {
    public final Window window;
    public final DecorViewWrapper keyboard;

    public InsetsControllerCompat(Window window, DecorViewWrapper keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    public abstract void prepare();

    public abstract void hide(int types);

    public abstract void show(int types);
}
