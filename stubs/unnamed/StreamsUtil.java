// Stand-in for Google datatransport's Logging (com.google.android.datatransport.runtime.logging).
package unnamed;

import android.util.Log;

public final class StreamsUtil {
    public static void logError(String tag, String message, Exception e) {
        Log.e("TRuntime." + tag, message, e);
    }
}
