/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level at construction, and routes
 * equality, hashing and unwrapping through that implementation. wrap builds the wrapper and, when
 * the root view is attached, seeds it with the current root insets, the root view's bounds and
 * data, and its system UI visibility. insetsMax trims one set of insets by another, clamping each
 * side at zero.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {
    /**
     * Set once in the static block to the CONSUMED value for the SDK range: 34 and up, 30 and up,
     * or the base one.
     */
    public static WindowInsetsCompat emptyInstance;
    public final WindowInsetsCompatImplBase impl;

    public static WindowInsetsCompat wrap(WindowInsets insets, View rootView) {
    WindowInsetsCompat result = new WindowInsetsCompat(Objects.requireNonNull(insets));
        // Root data is copied only for an attached view; a null or detached view leaves just the
        // raw insets.
        if (rootView != null && rootView.isAttachedToWindow()) {
            WindowInsetsCompat current = ViewCompat.getRootWindowInsets(rootView);
            WindowInsetsCompatImplBase platform = result.impl;
            // The root insets are set before the root view's bounds and data are copied and
            // applied.
            platform.setRootWindowInsets(current);
            View root = rootView.getRootView();
            platform.copyRootViewBounds(root);
            platform.setRootViewData(root);
            platform.applyRootViewData();
            platform.setSystemUiVisibility(rootView.getWindowSystemUiVisibility());
        }
        return result;
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsCompatImplBase platform = this.impl;
        // Returns null when impl is not a WindowInsetsCompatImpl20.
        if (platform instanceof WindowInsetsCompatImpl20) {
            return ((WindowInsetsCompatImpl20) platform).insets;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowInsetsCompat)) return false;
        // Equality goes to impl, so separate wrappers with equal implementations compare equal.
        return Objects.equals(this.impl, ((WindowInsetsCompat) other).impl);
    }

    @Override
    public final int hashCode() {
        WindowInsetsCompatImplBase platform = this.impl;
        // A null impl hashes to 0, in line with equals, which also tolerates null through
        // Objects.equals.
        return platform == null ? 0 : platform.hashCode();
    }

    /**
     * Subtracts each side of b from a and clamps the result at zero, e.g. a=(10,20,0,5) and
     * b=(4,30,0,0) give (6,0,0,5). If no side changes, a itself is returned and no new Insets is
     * created.
     */
    public static Insets insetsMax(Insets a, int bLeft, int bTop, int bRight, int bBot) {
        int left = Math.max(0, a.left - bLeft);
        int top = Math.max(0, a.top - bTop);
        int right = Math.max(0, a.right - bRight);
        int bottom = Math.max(0, a.bottom - bBot);
        if (left == a.left && top == a.top && right == a.right && bottom == a.bottom) {
            return a;
        }
        return Insets.of(left, top, right, bottom);
    }

    public WindowInsetsCompat(WindowInsets src) {
        // The highest matching range wins: 35 and up, 34, 31 to 33, 30, 29, 28, and anything lower
        // uses Impl21.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            this.impl = new WindowInsetsCompatImpl35(this, src);
        } else if (sdk >= 34) {
            this.impl = new WindowInsetsCompatImpl34(this, src);
        } else if (sdk >= 31) {
            this.impl = new WindowInsetsCompatImpl31(this, src);
        } else if (sdk >= 30) {
            this.impl = new WindowInsetsCompatImpl30(this, src);
        } else if (sdk >= 29) {
            this.impl = new WindowInsetsCompatImpl29(this, src);
        } else if (sdk >= 28) {
            this.impl = new WindowInsetsCompatImpl28(this, src);
        } else {
            this.impl = new WindowInsetsCompatImpl21(this, src);
        }
    }

    static {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 34) {
            emptyInstance = WindowInsetsCompatImpl34.CONSUMED;
        } else if (sdk >= 30) {
            emptyInstance = WindowInsetsCompatImpl30.CONSUMED;
        } else {
            emptyInstance = WindowInsetsCompatImplBase.CONSUMED;
        }
    }

    /**
     * Builds the wrapper on the base implementation, with no platform WindowInsets behind it.
     */
    public WindowInsetsCompat() {
        this.impl = new WindowInsetsCompatImplBase(this);
    }

}
