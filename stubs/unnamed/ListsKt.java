// Stand-in for kotlin-stdlib's CollectionsKt list builders, under an obfuscated holder name.
package unnamed;

import java.util.List;

public final class ListsKt {
    private ListsKt() {
    }

    public static List listOf(Object... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
