// Stand-in for the Flutter embedding's PlatformChannel (io.flutter.embedding.engine.systemchannels) on "flutter/platform".
package unnamed;

import java.util.Arrays;

public class PlatformChannel {
    public final MethodChannel channel;

    public PlatformChannel(BinaryMessenger messenger) {
        this.channel = new MethodChannel(messenger, "flutter/platform");
    }

    public void systemChromeChanged(boolean overlaysAreVisible) {
        channel.invokeMethod("SystemChrome.systemUIChange", Arrays.asList(overlaysAreVisible));
    }
}
