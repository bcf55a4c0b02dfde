// Stand-in for Flutter's MessageCodec as Pigeon's generated codecs are typed, under another name.
package unnamed;

public interface ChannelCodec extends MessageCodec {
}
