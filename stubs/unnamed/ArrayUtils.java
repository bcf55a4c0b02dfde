// Stand-in for kotlin.collections.ArraysKt.plus(byte[], byte[]).
package unnamed;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] concat(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }
}
