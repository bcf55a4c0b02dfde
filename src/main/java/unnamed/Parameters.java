/*
 * Pairs a map and a list exactly as passed, without copying; EMPTY uses the immutable empty map
 * and list from Collections.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Parameters {
    public static final Parameters EMPTY = new Parameters(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map map;
    public final List list;

    public Parameters(Map map, List list) {
        this.map = map;
        this.list = list;
    }
}
