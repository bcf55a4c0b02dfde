// Stand-in for Flutter's BasicMessageChannel.Reply as Pigeon's generated callbacks use it.
package unnamed;

public interface ReplyHandler {
    void reply(Object reply);
}
