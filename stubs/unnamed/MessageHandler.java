// Stand-in for Flutter's BasicMessageChannel.MessageHandler.
package unnamed;

public interface MessageHandler {
    void onMessage(Object message, MessageReply reply);
}
