// Stand-in for kotlin-stdlib's SetsKt (setOf), under an obfuscated holder name.
package unnamed;

import java.util.Set;

public final class z63 {
    private z63() {
    }

    /** RangesKt.until(from, to): from..to-1, empty when to is Int.MIN_VALUE. */
    public static v11 b0(int from, int to) {
        return to <= Integer.MIN_VALUE ? new v11(1, 0) : new v11(from, to - 1);
    }

    public static Set U(Object element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}
