// Stand-in for kotlin-stdlib's StringsKt isBlank/contains, under an R8 holder name.
package unnamed;

import kotlin.text.StringsKt;

public final class CharSequencesKt {
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(String text, String other) {
        return StringsKt.contains(text, other, false);
    }
}
