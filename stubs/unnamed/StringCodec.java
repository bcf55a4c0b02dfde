// Stand-in for Flutter's StringCodec (io.flutter.plugin.common) under a project name: b = INSTANCE,
// d = encodeMessage (UTF-8 into a direct buffer), c = decodeMessage (UTF-8 of the remaining bytes).
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class StringCodec {
    public static final StringCodec b = new StringCodec();

    private StringCodec() {
    }

    public static ByteBuffer d(String message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    public static String c(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes;
        int offset;
        int length = message.remaining();
        if (message.hasArray()) {
            bytes = message.array();
            offset = message.arrayOffset() + message.position();
        } else {
            bytes = new byte[length];
            message.get(bytes);
            offset = 0;
        }
        return new String(bytes, offset, length, StandardCharsets.UTF_8);
    }
}
