// Stand-in for R8-outlined throw helpers of several libraries (Tink, Kotlin, Guava), under an app-given holder name.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

public class Errors {
    // Tink's "throw new GeneralSecurityException(message)", outlined into a method that declares nothing.
    public static void p(String message) {
        Errors.<RuntimeException>sneaky(new GeneralSecurityException(message));
    }

    // Kotlin's error(message) / Tink's IllegalStateException throws.
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    // Outlined "throw new GeneralSecurityException(prefix + key + suffix)".
    public static void fail(Object key, String suffix, String prefix) throws GeneralSecurityException {
        throw new GeneralSecurityException(prefix + key + suffix);
    }

    // Guava's "throw new NoSuchElementException()" of Iterator.next past the end, outlined.
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
