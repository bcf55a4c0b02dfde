// Stand-in for androidx.core WindowInsetsCompat.Impl20 under its obfuscated name: c = the platform insets.
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.WindowInsets;

import java.util.List;
import java.util.Objects;

public class d33 extends l33 {
    public final WindowInsets c;

    public d33(o33 host, WindowInsets insets) {
        super(host);
        this.c = insets;
    }

    @Override
    public Insets h(int typeMask) {
        if (Build.VERSION.SDK_INT >= 30) return Insets.toCompatInsets(c.getInsets(n33.a(typeMask)));
        Insets result = Insets.NONE;
        if ((typeMask & 1) != 0) result = Insets.max(result, Insets.of(0, c.getSystemWindowInsetTop(), 0, 0));
        if ((typeMask & 2) != 0) {
            result = Insets.max(result, Insets.of(c.getSystemWindowInsetLeft(), 0, c.getSystemWindowInsetRight(),
                    c.getSystemWindowInsetBottom()));
        }
        return result;
    }

    @Override
    public List<Rect> e(int typeMask) {
        return Build.VERSION.SDK_INT >= 35 ? c.getBoundingRects(n33.a(typeMask)) : super.e(typeMask);
    }

    @Override
    public List<Rect> f(int typeMask) {
        return Build.VERSION.SDK_INT >= 35 ? c.getBoundingRectsIgnoringVisibility(n33.a(typeMask)) : super.f(typeMask);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(c, ((d33) o).c);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(c);
    }
}
