// Stand-in for datatransport's Logging helper (TRuntime. tags), under its app-given name.
package unnamed;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    /**
     * The tag is cut to 23 characters on every API level here, while datatransport's Logging cuts
     * it only below API 26.
     */
    public static String tag(String name) {
        String tag = "TRuntime.".concat(name);
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    public static void debug(String name, String format, Object arg) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}
