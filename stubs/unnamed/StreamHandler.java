// Stand-in for Flutter's EventChannel.StreamHandler.
package unnamed;

public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel(Object arguments);
}
