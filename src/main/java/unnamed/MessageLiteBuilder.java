/*
 * Builds a ProtoMessage starting from an immutable default instance, which the constructor asks
 * for a fresh message. ensureMutable replaces a frozen message with a fresh instance that has the
 * current content merged in. build freezes the message and checks it. clone freezes the current
 * message and shares it with a new builder obtained from the default instance.
 */
package unnamed;

public abstract class MessageLiteBuilder implements Cloneable {
    public final ProtoMessage defaultInstance;
    public ProtoMessage message;

    public MessageLiteBuilder(ProtoMessage protoMessage) {
        this.defaultInstance = protoMessage;
        if (protoMessage.isMutable()) {
            Failures.fail("Default instance must be immutable.");
            throw null;
        }
        // 4 yields a new message instance
        this.message = (ProtoMessage) protoMessage.dynamicMethod(4);
    }

    public final ProtoMessage build() {
        if (this.message.isMutable()) {
            ProtoMessage protoMessage = this.message;
            // Freezing goes through the schema of the message's class before the message is marked
            // immutable.
            SchemaRegistry.INSTANCE.schemaFor(protoMessage.getClass()).makeImmutable(protoMessage);
            protoMessage.markImmutable();
        }
        ProtoMessage protoMessage2 = this.message;
        // If the check fails, IncompleteMessageException is thrown even though the message has
        // already been frozen.
        if (ProtoMessage.isInitialized(protoMessage2, true)) {
            return this.message;
        }
        throw new IncompleteMessageException();
    }

    public final void ensureMutable() {
        if (this.message.isMutable()) {
            return;
        }
        copyFromDefault();
    }

    public final void copyFromDefault() {
        ProtoMessage protoMessage = (ProtoMessage) this.defaultInstance.dynamicMethod(4);
        ProtoMessage protoMessage2 = this.message;
        // The old message is merged into a fresh instance, which then replaces it, so earlier
        // content carries over into the mutable copy.
        SchemaRegistry.INSTANCE.schemaFor(protoMessage.getClass()).mergeFrom(protoMessage, protoMessage2);
        this.message = protoMessage;
    }

    @Override
    public final Object clone() {
        // 5 yields a new builder
        MessageLiteBuilder messageLiteBuilder = (MessageLiteBuilder) this.defaultInstance.dynamicMethod(5);
        // Freezing before sharing means a later ensureMutable in either builder copies the message
        // instead of editing the shared object.
        if (this.message.isMutable()) {
            ProtoMessage protoMessage = this.message;
            SchemaRegistry.INSTANCE.schemaFor(protoMessage.getClass()).makeImmutable(protoMessage);
            protoMessage.markImmutable();
        }
        messageLiteBuilder.message = this.message;
        return messageLiteBuilder;
    }
}
