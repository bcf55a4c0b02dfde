// Stand-in for protobuf-lite's GeneratedMessageLite, handing on to protobuf-javalite: dynamicMethod(int) takes the
// R8-unboxed MethodToInvoke (ordinal + 1); the mutable flag is protobuf's own (reached by reflection).
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.reflect.Method;

public abstract class ProtoMessage extends GeneratedMessageLite {
    private static final Method IS_MUTABLE = SchemaRegistry.hidden(GeneratedMessageLite.class, "isMutable");
    private static final Method MARK_IMMUTABLE = SchemaRegistry.hidden(GeneratedMessageLite.class, "markImmutable");

    public abstract Object dynamicMethod(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = dynamicMethod(method.ordinal() + 1);
        if (result instanceof RawMessageInfo) {
            RawMessageInfo info = (RawMessageInfo) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        return result;
    }

    public final boolean isMutable() {
        return (Boolean) SchemaRegistry.call(IS_MUTABLE, this);
    }

    public final void markImmutable() {
        SchemaRegistry.call(MARK_IMMUTABLE, this);
    }

    /**
     * shouldMemoize is ignored here, unlike protobuf's static isInitialized, which stores the
     * result only when it is true.
     */
    public static boolean isInitialized(ProtoMessage message, boolean shouldMemoize) {
        return message.isInitialized();
    }

    public static ProtoMessage parsePartialFrom(ProtoMessage defaultInstance, ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return (ProtoMessage) new GeneratedMessageParser(defaultInstance).parsePartialFrom(data, registry);
    }

    static ProtoMessage parsePartial(ProtoMessage defaultInstance, CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parsePartialFrom(defaultInstance, input);
    }
}
