// Stand-in for kotlin-stdlib's mapOf(vararg Pair) under another holder name; hands on to od1.
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map mapOf(Pair... pairs) {
        return od1.h0(pairs);
    }
}
