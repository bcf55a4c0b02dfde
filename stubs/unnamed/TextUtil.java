// Stand-in for an R8-outlined string concatenation: prefix followed by a number.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    public static String withNumber(int number, String prefix) {
        return prefix + number;
    }
}
