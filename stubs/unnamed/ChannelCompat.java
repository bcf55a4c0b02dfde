// Stand-in for an R8 API-model outline class (NotificationChannel); its class-verification hook does nothing.
package unnamed;

public final class ChannelCompat {
    public static void ensureAvailable() {
    }
}
