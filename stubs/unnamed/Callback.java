// Stand-in for Flutter's BasicMessageChannel.Reply (a Pigeon reply handler), under its app-given name.
package unnamed;

public interface Callback {
    void handleReply(Object reply);
}
