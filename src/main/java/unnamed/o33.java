package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class o33 {
    public static o33 emptyInstance;
    public final l33 impl;

    /**
     * Null insets throw NullPointerException. Only when rootView is attached are the root's
     * current insets and root view state copied into the wrapper. Otherwise the insets are wrapped
     * as given.
     */
    public static o33 wrap(WindowInsets insets, View rootView) {
    o33 result = new o33(Objects.requireNonNull(insets));
        if (rootView != null && rootView.isAttachedToWindow()) {
            WeakHashMap map = wy2.a;
            o33 current = qy2.a(rootView);
            l33 platform = result.impl;
            platform.v(current);
            View root = rootView.getRootView();
            platform.d(root);
            platform.n(root);
            platform.o();
            platform.x(rootView.getWindowSystemUiVisibility());
        }
        return result;
    }

    public final WindowInsets toWindowInsets() {
        l33 platform = this.impl;
        // Returns null when impl is not a d33.
        if (platform instanceof d33) {
            return ((d33) platform).c;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof o33)) return false;
        // Two wrappers are equal when their impls are equal, and a null impl hashes to 0.
        return Objects.equals(this.impl, ((o33) other).impl);
    }

    @Override
    public final int hashCode() {
        l33 platform = this.impl;
        return platform == null ? 0 : platform.hashCode();
    }

    /**
     * Subtracts b from a on each side, clamping at 0. For a = (10, 20, 0, 5) and b = (4, 30, 0, 0)
     * the sides are (6, 0, 0, 5).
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

    public o33(WindowInsets src) {
        int sdk = Build.VERSION.SDK_INT;
        // The impl class is picked by SDK level: 35, 34, 31, 30, 29, 28, then anything older.
        if (sdk >= 35) {
            this.impl = new k33(this, src);
        } else if (sdk >= 34) {
            this.impl = new j33(this, src);
        } else if (sdk >= 31) {
            this.impl = new i33(this, src);
        } else if (sdk >= 30) {
            this.impl = new h33(this, src);
        } else if (sdk >= 29) {
            this.impl = new g33(this, src);
        } else if (sdk >= 28) {
            this.impl = new f33(this, src);
        } else {
            this.impl = new e33(this, src);
        }
    }

    static {
        int sdk = Build.VERSION.SDK_INT;
        // The shared empty instance also depends on SDK level: 34 and up, 30 and up, then older.
        if (sdk >= 34) {
            emptyInstance = j33.w;
        } else if (sdk >= 30) {
            emptyInstance = h33.v;
        } else {
            emptyInstance = l33.b;
        }
    }

    public o33() {
        this.impl = new l33(this);
    }

}
