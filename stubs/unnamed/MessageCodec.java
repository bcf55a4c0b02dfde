// Stand-in for Flutter's MessageCodec (io.flutter.plugin.common).
package unnamed;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);
}
