// Stand-in for kotlin-stdlib's CollectionsKt.listOf (one element, or an array), under a holder name.
package unnamed;

import java.util.List;

public final class ListFactory {
    private ListFactory() {
    }

    public static List single(Object element) {
        return java.util.Collections.singletonList(element);
    }

    public static List of(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
