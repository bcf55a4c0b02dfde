// Stand-in for Media3's ListenerSet.Event (invoked with each listener), under its obfuscated name.
package unnamed;

public interface EventHook {
    void accept(Object listener);
}
