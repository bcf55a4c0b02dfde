// Stand-in for a Flutter plugin's MethodResultWrapper: a MethodChannel.Result that answers its delegate on the
// main thread (its error lambda is DispatchTask kind 4).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadResult implements MethodChannel.Result {
    public final Object delegate;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadResult(MethodChannel.Result delegate) {
        this.delegate = delegate;
    }

    @Override
    public void success(Object result) {
        handler.post(() -> ((MethodChannel.Result) delegate).success(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        handler.post(new DispatchTask(this, code, message, details, 4));
    }

    @Override
    public void notImplemented() {
        handler.post(((MethodChannel.Result) delegate)::notImplemented);
    }
}
