// Stand-in for androidx.core Insets under its obfuscated name (a..d = left, top, right, bottom); Insets is the same class.
package unnamed;

import java.util.Objects;

public class p11 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    p11(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    // Insets.of: every instance is an Insets, so the two names stay one class.
    public static p11 b(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    // toPlatformInsets
    public final android.graphics.Insets d() {
        return android.graphics.Insets.of(a, b, c, d);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof p11)) return false;
        p11 x = (p11) o;
        return a == x.a && b == x.b && c == x.c && d == x.d;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d);
    }

    @Override
    public String toString() {
        return "Insets{left=" + a + ", top=" + b + ", right=" + c + ", bottom=" + d + '}';
    }
}
