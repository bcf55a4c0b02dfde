// Stand-in for androidx.core ViewCompat's static WeakHashMap (view -> its ViewPropertyAnimatorCompat) under its obfuscated name.
package unnamed;

import java.util.WeakHashMap;

public final class wy2 {
    public static final WeakHashMap a = new WeakHashMap();

    private wy2() {}
}
