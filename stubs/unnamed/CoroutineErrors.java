// Stand-in for kotlin's error() (kotlin.PreconditionsKt).
package unnamed;

public final class CoroutineErrors {
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
