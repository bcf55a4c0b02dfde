// Stand-in for datatransport's TransportContext: backend name, extras and priority.
package unnamed;

public final class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final PriorityCodec priority;

    EventContext(String backendName, byte[] extras, PriorityCodec priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static ContextBuilder builder() {
        ContextBuilder builder = new ContextBuilder();
        builder.priority = PriorityCodec.DEFAULT;
        return builder;
    }
}
