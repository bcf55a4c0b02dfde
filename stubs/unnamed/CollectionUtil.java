// Stand-in for kotlin-stdlib's CollectionsKt.collectionSizeOrDefault, under a second holder name.
package unnamed;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int sizeOrDefault(Iterable items) {
        return CollectionUtils.sizeOrDefault(items);
    }
}
