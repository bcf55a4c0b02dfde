// Stand-in for Flutter's MethodCall under a third name; the engine hands this, the most derived name, to handlers.
package unnamed;

public class ChannelCall extends MethodCall {
    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
    }
}
