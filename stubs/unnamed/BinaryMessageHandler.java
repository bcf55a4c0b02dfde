// Stand-in for Flutter's BinaryMessenger.BinaryMessageHandler.
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
