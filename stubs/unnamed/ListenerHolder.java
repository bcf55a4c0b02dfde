// Stand-in for an unidentified library type that holds a FlagListener.
package unnamed;

public class ListenerHolder {
    public Object listener;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
