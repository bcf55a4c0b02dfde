// Stand-in for kotlin-stdlib's CollectionsKt helpers (collectionSizeOrDefault, ...), under an obfuscated holder name.
package unnamed;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static java.util.Set toSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static java.util.List toList(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static int sizeOrDefault(Iterable items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    public static <T> java.util.List<T> snapshot(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    // filterIsInstance<Uri>() into a list sized by the default hint: items that are not a Uri are dropped.
    public static java.util.List toList(int sizeHint, java.util.ArrayList items) {
        return kotlin.collections.CollectionsKt.filterIsInstance(items, android.net.Uri.class);
    }
}
