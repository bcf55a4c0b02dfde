// Stand-in for kotlin.collections.ArraysKt.copyOfRangeToIndexCheck.
package unnamed;

public final class ArrayRanges {
    private ArrayRanges() {
    }

    public static void checkEndIndex(int toIndex, int size) {
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }
}
