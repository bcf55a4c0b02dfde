// Stand-in for kotlin-stdlib collection helpers (toList) and other outlined helpers, under an obfuscated holder name.
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List toList(Collection items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static long clamp(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    // Firebase's WakeLockHolder.completeWakefulIntent: the intent stops being a wakeful one.
    public static void finishIntent(android.content.Intent intent) {
        if (intent != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
        }
    }
}
