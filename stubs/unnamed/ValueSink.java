// Stand-in for a library one-argument consumer (a value handed on to a Receiver), under its app-given name.
package unnamed;

public interface ValueSink {
    void deliver(Object value);
}
