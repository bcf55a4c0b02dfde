// Stand-in for Firebase encoders' ObjectEncoder/ValueEncoder (one callback writing a value through the context).
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, JsonEncoderContext context) throws IOException;
}
