// Stand-in for webview_flutter_android's empty completion lambdas ({ } passed to a FlutterApi call), R8-merged by kind.
package unnamed;

public class CallbackTask implements ReplyCallback {
    public final int kind;

    public CallbackTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void complete(Object result) {
    }
}
