// Stand-in for protobuf-lite's DefaultInstanceBasedParser: parses new messages of its default instance's type
// (through protobuf-javalite's own parsing).
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class GeneratedMessageParser extends AbstractParser implements MessageParser {
    private final ProtoMessage defaultInstance;

    public GeneratedMessageParser(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return ProtoMessage.parsePartial(defaultInstance, input);
    }
}
