// Stand-in for Tink's protobuf-lite message AesCmacParams (field 1: uint32 tag_size).
package unnamed;

public final class ParamsMessage extends GeneratedMessageBase {
    private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();
    private int tagSize_;

    static {
        registerDefaultInstance(ParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static ParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getTagSize() {
        return tagSize_;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[]{"tagSize_"});
            case 4:
                return new ParamsMessage();
            case 5:
                return new MessageBuilderImpl(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new GeneratedMessageParser(DEFAULT_INSTANCE);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
