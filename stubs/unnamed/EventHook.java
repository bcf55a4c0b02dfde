// Stand-in for Media3's ListenerSet.Event (invoked with each listener), under its app-given name.
package unnamed;

public interface EventHook {
    void accept(Object listener);
}
