/*
 * Adds stable-inset handling to WindowInsetsCompatImpl20 over the wrapped platform WindowInsets.
 * Stable insets are read lazily and cached, and the consume methods return new compat wrappers
 * around the platform's consumed copies.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends WindowInsetsCompatImpl20 {
    /**
     * Stays null until it is first read or set; setting null makes the next getStableInsets read
     * the platform values again.
     */
    public Insets stableInsets;

    public WindowInsetsCompatImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.stableInsets = null;
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.wrap(this.insets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.wrap(this.insets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final Insets getStableInsets() {
        int stableInsetLeft;
        int stableInsetTop;
        int stableInsetRight;
        int stableInsetBottom;
        // The four platform getters are read only while the cache is empty, so a value set through
        // setStableInsets is returned instead of the platform's.
        if (this.stableInsets == null) {
            WindowInsets windowInsets = this.insets;
            stableInsetLeft = windowInsets.getStableInsetLeft();
            stableInsetTop = windowInsets.getStableInsetTop();
            stableInsetRight = windowInsets.getStableInsetRight();
            stableInsetBottom = windowInsets.getStableInsetBottom();
            this.stableInsets = Insets.of(stableInsetLeft, stableInsetTop, stableInsetRight, stableInsetBottom);
        }
        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.insets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets insets) {
        this.stableInsets = insets;
    }
}
