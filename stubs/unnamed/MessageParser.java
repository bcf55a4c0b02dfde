// Stand-in for protobuf-lite's Parser under a project name.
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public interface MessageParser {
    MessageLite parseFrom(byte[] data) throws InvalidProtocolBufferException;
}
