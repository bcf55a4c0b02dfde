// Stand-in for androidx.core Insets under its readable name; p11 (its obfuscated name) holds the fields.
package unnamed;

public final class Insets extends p11 {
    public static final Insets NONE = new Insets(0, 0, 0, 0);

    private Insets(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    public static Insets of(int left, int top, int right, int bottom) {
        if ((left | top | right | bottom) == 0) return NONE;
        return new Insets(left, top, right, bottom);
    }

    public static Insets of(p11 p) {
        return (Insets) p;
    }

    public static Insets from(android.graphics.Insets p) {
        return of(p.left, p.top, p.right, p.bottom);
    }

    // Insets.max: the larger value on each side.
    public static Insets a(Insets x, Insets y) {
        return of(Math.max(x.a, y.a), Math.max(x.b, y.b), Math.max(x.c, y.c), Math.max(x.d, y.d));
    }
}
