package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends WindowInsetsCompatBaseImpl {
    public Insets stableInsets;

    public WindowInsetsCompatImpl(o33 windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.stableInsets = null;
    }

    @Override
    public o33 consumeStableInsets() {
        return o33.wrap(this.insets.consumeStableInsets(), null);
    }

    @Override
    public o33 consumeSystemWindowInsets() {
        return o33.wrap(this.insets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final Insets getStableInsets() {
        int stableInsetLeft;
        int stableInsetTop;
        int stableInsetRight;
        int stableInsetBottom;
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
