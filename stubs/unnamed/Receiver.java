// Stand-in for a library one-argument callback (kotlin Function1), under its app-given name.
package unnamed;

public interface Receiver {
    void receive(Object value);
}
