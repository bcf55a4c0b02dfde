// Stand-in for Media3's Log.w.
package unnamed;

import android.util.Log;

public final class AppLog {
    private AppLog() {
    }

    public static void warn(String tag, String message) {
        // No log-level check, unlike Media3.
        Log.w(tag, message);
    }
}
