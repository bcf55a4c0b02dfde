/*
 * Holds the log tag and a timeout of 3600000 ms, which is one hour.
 */
package unnamed;

public abstract class UnfinishedWorkConstants {
    public static final String TAG = WorkLogger.tagWithPrefix("UnfinishedWorkListener");
    public static final long timeoutMs;

    static {
        timeoutMs = 3600000L;
    }
}
