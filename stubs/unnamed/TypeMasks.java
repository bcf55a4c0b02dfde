// Stand-in for androidx.core WindowInsetsCompat.Type.indexOf: the slot of one type bit (1..512 -> 0..9).
package unnamed;

public final class TypeMasks {
    private TypeMasks() {}

    public static int indexOf(int type) {
        if (type <= 0 || type > 512 || Integer.bitCount(type) != 1) {
            throw new IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=" + type);
        }
        return Integer.numberOfTrailingZeros(type);
    }
}
