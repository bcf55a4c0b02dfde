// Stand-in for Flutter's BinaryMessenger under a third name (Pigeon's channel host).
package unnamed;

public interface MessageChannelHost extends cu0 {
}
