// Stand-in for another R8-merged group of webview_flutter_android's empty completion lambdas.
package unnamed;

public final class ClientCallback extends CallbackTask {
    public ClientCallback(int kind) {
        super(kind);
    }
}
