// Stand-in for Gson's ConstructorConstructor failure path (a RuntimeException with the joined message), under its obfuscated name.
package unnamed;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static void fail(String prefix, String subject, String suffix, Throwable cause) {
        throw new RuntimeException(prefix + subject + suffix, cause);
    }
}
