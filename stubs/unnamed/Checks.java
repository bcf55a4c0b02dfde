// Stand-in for kotlin's check()/error() (kotlin.PreconditionsKt): fail throws IllegalStateException.
package unnamed;

public final class Checks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
