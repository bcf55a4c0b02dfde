// Stand-in for androidx.core WindowInsetsCompat.Impl (base of every insets impl) under its obfuscated name.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class l33 {
    // CONSUMED: insets with nothing in them.
    public static final o33 b = new o33();
    public final o33 host;
    public o33 rootWindowInsets;
    public Rect rootViewBounds;
    public int systemUiVisibility;

    public l33(o33 host) {
        this.host = host;
    }

    // setRootWindowInsets
    public void v(o33 root) {
        this.rootWindowInsets = root;
    }

    // copyRootViewBounds
    public void d(View root) {
        this.rootViewBounds = root == null ? null : new Rect(0, 0, root.getWidth(), root.getHeight());
    }

    // setRootViewData: the root view's visible insets (kept with the root bounds).
    public void n(View root) {
    }

    // Hands the root data down: nothing more to do once it is stored.
    public void o() {
    }

    // setSystemUiVisibility
    public void x(int visibility) {
        this.systemUiVisibility = visibility;
    }

    // getInsets(typeMask)
    public Insets h(int typeMask) {
        return Insets.NONE;
    }

    // getBoundingRects(typeMask)
    public List<Rect> e(int typeMask) {
        return Collections.emptyList();
    }

    // getBoundingRectsIgnoringVisibility(typeMask)
    public List<Rect> f(int typeMask) {
        return Collections.emptyList();
    }

    public boolean isConsumed() {
        return false;
    }

    public o33 consumeStableInsets() {
        return host;
    }

    public o33 consumeSystemWindowInsets() {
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
        l33 x = (l33) o;
        return isConsumed() == x.isConsumed() && systemUiVisibility == x.systemUiVisibility
                && Objects.equals(getStableInsets(), x.getStableInsets());
    }

    @Override
    public int hashCode() {
        return Objects.hash(isConsumed(), getStableInsets());
    }
}
