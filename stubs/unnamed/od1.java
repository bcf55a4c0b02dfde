// Stand-in for kotlin-stdlib's MapsKt under an obfuscated name: h0 is mapOf(vararg Pair), keeping order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class od1 {
    private od1() {
    }

    public static Map h0(Pair... pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }
}
