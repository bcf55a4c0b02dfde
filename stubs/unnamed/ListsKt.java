// Stand-in for kotlin-stdlib's CollectionsKt.listOf (hands on to it) and for AndroidX tracing and UserManagerCompat helpers, under an app-given holder name.
package unnamed;

import java.util.List;

public final class ListsKt {
    private ListsKt() {
    }

    public static List listOf(Object... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static List singletonList(Object item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }

    // androidx.tracing's Trace.isEnabled and truncatedTraceSectionLabel (labels over 127 chars are cut).
    public static boolean isTraceEnabled() {
        return android.os.Build.VERSION.SDK_INT >= 29 && android.os.Trace.isEnabled();
    }

    public static String traceSectionName(String label) {
        return label.length() <= 127 ? label : label.substring(0, 127);
    }

    // AndroidX UserManagerCompat.isUserUnlocked: true before API 24, else the user manager's answer.
    public static boolean isAvailable(android.content.Context context) {
        return android.os.Build.VERSION.SDK_INT < 24
                || context.getSystemService(android.os.UserManager.class).isUserUnlocked();
    }
}
