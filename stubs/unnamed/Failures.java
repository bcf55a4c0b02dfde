// Stand-in for library failure helpers (an R8-outlined "throw new RuntimeException(message, cause)"), under an app-given name.
package unnamed;

public final class Failures {
    private Failures() {
    }

    // protobuf-lite's IllegalStateException checks.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
