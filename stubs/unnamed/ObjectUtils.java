// Stand-in for kotlin-stdlib's Intrinsics.areEqual and closeFinally under another holder name; hands on to d21. Also Tink's Key (abstract part).
package unnamed;

import java.io.Closeable;

public abstract class ObjectUtils {
    // Tink's Key (com.google.crypto.tink.Key) shares this name: the id requirement and the key's parameters.
    public ObjectUtils() {
    }

    public abstract Integer getIdRequirement();

    public abstract KeyFormat createKeyFormat();

    public static boolean areEqual(Object first, Object second) {
        return d21.a(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return d21.a(first, second);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        d21.b(closeable, cause);
    }
}
