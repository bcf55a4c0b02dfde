// Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener adapter (R8 class id kind).
package unnamed;

public final class FailureBridge {
    public final int kind;
    public final FailedListener listener;

    public FailureBridge(int kind, FailedListener listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
