// Stand-in for androidx.core WindowInsetsCompat.Impl (base of every insets impl; WindowInsetsCompatImpl is the app's own
// subclass of Impl20).
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class WindowInsetsCompatImplBase {
    // Insets with nothing in them.
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat();
    public final WindowInsetsCompat host;
    public WindowInsetsCompat rootWindowInsets;
    public Rect rootViewBounds;
    public int systemUiVisibility;

    public WindowInsetsCompatImplBase(WindowInsetsCompat host) {
        this.host = host;
    }

    public void setRootWindowInsets(WindowInsetsCompat root) {
        this.rootWindowInsets = root;
    }

    public void copyRootViewBounds(View root) {
        this.rootViewBounds = root == null ? null : new Rect(0, 0, root.getWidth(), root.getHeight());
    }

    // The root view's visible insets (kept with the root bounds).
    public void setRootViewData(View root) {
    }

    // Hands the root data down: nothing more to do once it is stored.
    public void applyRootViewData() {
    }

    public void setSystemUiVisibility(int visibility) {
        this.systemUiVisibility = visibility;
    }

    public Insets getInsets(int typeMask) {
        return Insets.NONE;
    }

    public List<Rect> getBoundingRects(int typeMask) {
        return Collections.emptyList();
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return Collections.emptyList();
    }

    public boolean isConsumed() {
        return false;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return host;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return host;
    }

    public Insets getStableInsets() {
        return Insets.NONE;
    }

    public void setStableInsets(Insets insets) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || o.getClass() != getClass()) return false;
        WindowInsetsCompatImplBase x = (WindowInsetsCompatImplBase) o;
        return isConsumed() == x.isConsumed() && systemUiVisibility == x.systemUiVisibility
                && Objects.equals(getStableInsets(), x.getStableInsets());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConsumed(), getStableInsets());
    }
}
