// Stand-in for kotlin.collections.MapsKt.mapOf(vararg Pair): an insertion-ordered map.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory {
    private MapFactory() {
    }

    public static Map fromPairs(ValuePair... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (ValuePair pair : pairs) map.put(pair.first, pair.second);
        return map;
    }
}
