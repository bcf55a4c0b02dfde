// Stand-in for Play services' BaseGmsClient.BaseConnectionCallbacks adapter (R8 class id kind) over ConnectedListener.
package unnamed;

public final class ListenerBridge {
    public final int kind;
    public final ConnectedListener listener;

    public ListenerBridge(int kind, ConnectedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
