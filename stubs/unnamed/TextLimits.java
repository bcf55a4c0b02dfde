// Stand-in for kotlin-stdlib's String.take(n) (StringsKt), under an R8 holder name with the count first.
package unnamed;

public final class TextLimits {
    public static String truncate(int count, String text) {
        return kotlin.text.StringsKt.take(text, count);
    }
}
