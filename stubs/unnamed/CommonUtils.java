// Stand-in for kotlin-stdlib's Intrinsics.areEqual and closeFinally under another holder name (R8 merged other
// libraries' static helpers into it too).
package unnamed;

import java.io.Closeable;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return d21.a(first, second);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        d21.b(closeable, cause);
    }
}
