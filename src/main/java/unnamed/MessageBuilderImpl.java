/*
 * Concrete builder that adds nothing to MessageLiteBuilder beyond passing the default instance up.
 */
package unnamed;

public final class MessageBuilderImpl extends MessageLiteBuilder {
    public MessageBuilderImpl(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
