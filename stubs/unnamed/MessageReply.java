// Stand-in for Flutter's BasicMessageChannel.Reply handed to a message handler.
package unnamed;

public interface MessageReply {
    void reply(Object reply);
}
