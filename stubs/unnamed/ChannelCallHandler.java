// Stand-in for Flutter's MethodChannel.MethodCallHandler under another name, whose handlers may throw IOException.
package unnamed;

import java.io.IOException;

public interface ChannelCallHandler extends MethodCallHandler {
    void onMethodCall(ChannelCall call, MethodResult result) throws IOException;

    @Override
    default void onMethodCall(MethodCall call, MethodResult result) {
        try {
            onMethodCall((ChannelCall) call, result);
        } catch (IOException e) {
            result.error("io", e.getMessage(), null);
        }
    }
}
