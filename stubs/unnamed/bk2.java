// Stand-in for kotlin-stdlib's StringsKt helpers, under an R8 holder name.
package unnamed;

public final class bk2 {
    /** substringAfterLast(delimiter, missingDelimiterValue). */
    public static String q0(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static boolean j0(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static CharSequence s0(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }
}
