// Stand-in for webview_flutter_android's AndroidWebkitLibraryPigeonProxyApiRegistrar: the messenger, the instance
// manager, and the codec that sends a native instance to Dart as its identifier (tag 128).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class ApiRegistrar {
    public final Object messenger;
    public final Object instanceManager;
    private ChannelCodec codec;

    public ApiRegistrar(BinaryMessenger messenger, InstanceRegistry instanceManager) {
        this.messenger = messenger;
        this.instanceManager = instanceManager;
    }

    public synchronized ChannelCodec getCodec() {
        if (codec == null) {
            codec = new ProxyApiCodec((InstanceRegistry) instanceManager);
        }
        return codec;
    }

    static final class ProxyApiCodec extends StandardMessageCodec implements ChannelCodec {
        private final InstanceRegistry instances;

        ProxyApiCodec(InstanceRegistry instances) {
            this.instances = instances;
        }

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            if ((type & 0xff) == 128) {
                return instances.getInstance(((Number) readValue(buffer)).longValue());
            }
            return super.readValueOfType(type, buffer);
        }

        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            // An object not yet registered goes to the standard codec here, while Pigeon's codec
            // first creates it on the Dart side and sends its new identifier.
            Long identifier = value == null ? null : instances.getIdentifier(value);
            if (identifier != null) {
                stream.write(128);
                super.writeValue(stream, identifier);
            } else {
                super.writeValue(stream, value);
            }
        }
    }
}
