// Stand-in for kotlin-stdlib's Intrinsics.areEqual and closeFinally under another holder name; hands on to d21.
package unnamed;

import java.io.Closeable;

public final class ObjectUtils {
    private ObjectUtils() {
    }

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
