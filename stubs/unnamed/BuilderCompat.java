// Stand-in for an R8 API-model outline class (Notification.Builder); its class-verification hook does nothing.
package unnamed;

public final class BuilderCompat {
    public static void ensureAvailable() {
    }
}
