// Stand-in for kotlin.collections.MapsKt.mapOf(vararg Pair) under another holder name; hands on to od1.
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class MapFactory {
    private MapFactory() {
    }

    public static Map fromPairs(Pair... pairs) {
        return od1.h0(pairs);
    }
}
