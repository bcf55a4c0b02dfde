// Stand-in for kotlin.io's closeFinally (CloseableKt), under an R8 holder name.
package unnamed;

import java.io.Closeable;

public final class CloseableHelpers {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
