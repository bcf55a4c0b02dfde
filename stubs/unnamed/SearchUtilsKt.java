// Stand-in for Media3's Util search helpers and a Math.max/min clamp (unlike kotlin's coerceIn it does not throw when min > max), under an app-given holder name.
package unnamed;

public final class SearchUtilsKt {
    private SearchUtilsKt() {
    }

    /** Media3's Util.binarySearchCeil(array, value, inclusive, stayInBounds = false). */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int index = java.util.Arrays.binarySearch(array, value);
        if (index < 0) return ~index;
        while (++index < array.length && array[index] == value) {
        }
        return inclusive ? index - 1 : index;
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
