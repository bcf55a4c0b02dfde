// Stand-in for an outlined Firebase helper (WakeLockHolder.completeWakefulIntent), under an app-given holder name.
package unnamed;

public final class ListUtils {
    private ListUtils() {
    }

    // Firebase's WakeLockHolder.completeWakefulIntent: the intent stops being a wakeful one.
    public static void finishIntent(android.content.Intent intent) {
        if (intent != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
        }
    }
}
