// Stand-in for Media3's Util.msToUs (C.TIME_UNSET and C.TIME_END_OF_SOURCE stay as they are).
package unnamed;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long toMicros(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }
}
