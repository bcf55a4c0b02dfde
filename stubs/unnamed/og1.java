// Stand-in for kotlin-stdlib's ByteStreamsKt.copyTo(in, out, bufferSize), under an R8 holder name.
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public final class og1 {
    public static long i(InputStream in, OutputStream out, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, bufferSize);
    }
}
