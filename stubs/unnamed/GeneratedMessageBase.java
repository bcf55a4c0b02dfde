// Stand-in for protobuf-lite's GeneratedMessageLite under its other name: the same class as ProtoMessage.
package unnamed;

public abstract class GeneratedMessageBase extends ProtoMessage {
}
