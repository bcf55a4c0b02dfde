// Stand-in for Flutter's MethodChannel.MethodCallHandler; a handler may throw IOException, which the caller answers
// as an "io" error.
package unnamed;

import java.io.IOException;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodChannel.Result result) throws IOException;
}
