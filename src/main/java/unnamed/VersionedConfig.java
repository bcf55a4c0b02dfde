package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class VersionedConfig extends GeneratedMessageBase {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedConfig DEFAULT_INSTANCE = new VersionedConfig();
    private int bitField0_ = 0;
    private int version_ = 0;
    private ByteString keyValue_ = ByteString.EMPTY;
    private ParamsMessage params_;

    static {
        GeneratedMessageBase.registerDefaultInstance(VersionedConfig.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilderImpl newBuilder() {
        return (MessageBuilderImpl) DEFAULT_INSTANCE.dynamicMethod(5);
    }

    public static VersionedConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (VersionedConfig) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static MessageParser parser() {
        return (MessageParser) DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (NotificationChannelHelper.getMethodKind(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\n\u0003\u1009\u0000", new Object[]{"bitField0_", "version_", "keyValue_", "params_"});
            case 3:
                return new VersionedConfig();
            case 4:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeyValue(ByteString value) {
        this.keyValue_ = value;
    }

    public final void setParams(ParamsMessage value) {
        this.params_ = value;
        this.bitField0_ |= 1;
    }

    public final ParamsMessage getParams() {
        ParamsMessage paramsMessage = this.params_;
        return paramsMessage == null ? ParamsMessage.getDefaultInstance() : paramsMessage;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }
}
