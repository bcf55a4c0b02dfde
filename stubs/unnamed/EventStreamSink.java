// Stand-in for Flutter's EventChannel.EventSink under a second name (the success side only).
package unnamed;

public interface EventStreamSink {
    void success(Object event);
}
