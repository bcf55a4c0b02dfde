// Stand-in for protobuf-lite's RawMessageInfo: the message's field layout string and field names
// (ProtoMessage hands it on to protobuf's own).
package unnamed;

public final class RawMessageInfo {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
