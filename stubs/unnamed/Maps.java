// Stand-in for kotlin.collections.MapsKt.mapOf(vararg Pair) under a second holder name.
package unnamed;

import java.util.Map;

public final class Maps {
    private Maps() {
    }

    public static Map mapOf(NamedValue[] pairs) {
        return MapFactory.fromPairs(pairs);
    }
}
