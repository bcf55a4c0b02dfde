// Stand-in for an R8-merged kotlin-stdlib holder under its obfuscated name: m0 is CollectionsKt.joinToString$default
// (mask bits 1, 2, 4 default the separator, prefix and postfix).
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class qt {
    public static String m0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, EntryFormatter transform, int mask) {
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (Function1) transform);
    }

    // CollectionsKt.take(count)
    public static java.util.List u0(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }
}
