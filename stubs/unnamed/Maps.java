// Stand-in for kotlin.collections.MapsKt.mapOf(vararg Pair) under a second holder name; hands on to od1.
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class Maps {
    private Maps() {
    }

    public static Map mapOf(Pair[] pairs) {
        return od1.h0(pairs);
    }
}
