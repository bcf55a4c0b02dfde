// Stand-in for androidx.core WindowInsetsCompat.Impl20: insets = the platform insets.
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.WindowInsets;

import java.util.List;
import java.util.Objects;

public class WindowInsetsCompatImpl20 extends WindowInsetsCompatImplBase {
    public final WindowInsets insets;

    public WindowInsetsCompatImpl20(WindowInsetsCompat host, WindowInsets insets) {
        super(host);
        this.insets = insets;
    }

    @Override
    public Insets getInsets(int typeMask) {
        if (Build.VERSION.SDK_INT >= 30) return Insets.toCompatInsets(insets.getInsets(WindowInsetsCompatTypeImpl30.toPlatformType(typeMask)));
        // Below API 30 only bits 1 and 2 are read, from the system window insets; unlike androidx
        // Impl20, other types such as IME add nothing.
        Insets result = Insets.NONE;
        if ((typeMask & 1) != 0) result = Insets.max(result, Insets.of(0, insets.getSystemWindowInsetTop(), 0, 0));
        if ((typeMask & 2) != 0) {
            result = Insets.max(result, Insets.of(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()));
        }
        return result;
    }

    @Override
    public List<Rect> getBoundingRects(int typeMask) {
        return Build.VERSION.SDK_INT >= 35 ? insets.getBoundingRects(WindowInsetsCompatTypeImpl30.toPlatformType(typeMask)) : super.getBoundingRects(typeMask);
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int typeMask) {
        return Build.VERSION.SDK_INT >= 35 ? insets.getBoundingRectsIgnoringVisibility(WindowInsetsCompatTypeImpl30.toPlatformType(typeMask)) : super.getBoundingRectsIgnoringVisibility(typeMask);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(insets, ((WindowInsetsCompatImpl20) o).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
