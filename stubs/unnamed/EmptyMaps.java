// Stand-in for kotlin-stdlib's EmptyMap.INSTANCE, under an R8 name.
package unnamed;

import java.util.Map;

public final class EmptyMaps {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
}
