// Stand-in for Flutter's EventChannel.IncomingStreamRequestHandler.EventSinkImplementation: the sink object the
// event channel hands to onListen.
package unnamed;

public interface EventSinkImpl extends EventSink, EventStreamSink {
}
