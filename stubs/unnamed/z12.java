// Stand-in for kotlin-stdlib's CollectionsKt.listOf(element), under an R8 holder name.
package unnamed;

import java.util.List;

public final class z12 {
    public static List N(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
