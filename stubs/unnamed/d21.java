// Stand-in for a holder of kotlin-stdlib functions under an obfuscated name: a is Intrinsics.areEqual, b is
// CloseableKt.closeFinally.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class d21 {
    private d21() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Media3's Ac4Util.parseAc4SyncframeInfo. */
    public static Ac4SyncFrameInfo s(ParsableBitArray data) {
        return Ac4SyncFrameInfo.parse(data);
    }

    public static void b(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }
}
