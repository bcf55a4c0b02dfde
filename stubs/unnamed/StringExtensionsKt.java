// Stand-in for kotlin-stdlib's StringsKt helpers (trim, ...), under an obfuscated holder name.
package unnamed;

public final class StringExtensionsKt {
    private StringExtensionsKt() {
    }

    public static CharSequence trim(String text) {
        return kotlin.text.StringsKt.trim((CharSequence) text);
    }

    public static boolean isBlank(String text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
