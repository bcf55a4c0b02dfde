// Stand-in for kotlin-stdlib's CollectionsKt.collectionSizeOrDefault(iterable, 10), under an R8 holder name.
package unnamed;

public final class rt {
    public static int e0(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
