// Stand-in for an R8-merged kotlin-stdlib holder under its obfuscated name: g0 is ArraysKt.contentDeepEquals.
package unnamed;

import kotlin.collections.ArraysKt;

public final class nd {
    public static boolean g0(Object[] first, Object[] second) {
        return ArraysKt.contentDeepEquals(first, second);
    }
}
