// Stand-in for kotlin-stdlib's MapsKt under an obfuscated name: h0 is mapOf(vararg Pair), keeping order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class od1 {
    private od1() {
    }

    public static Map h0(yr1... pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (yr1 pair : pairs) {
            map.put(pair.p, pair.q);
        }
        return map;
    }
}
