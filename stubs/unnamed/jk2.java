// Stand-in for kotlin-stdlib's String.startsWith(prefix) (StringsKt), under an R8 holder name.
package unnamed;

public final class jk2 {
    public static boolean e0(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
