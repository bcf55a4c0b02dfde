// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common): the engine's messenger implements it.
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply reply);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
