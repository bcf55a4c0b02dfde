// Stand-in for Firebase encoders' JsonDataEncoderBuilder (encoders by exact class, fallback, null handling), under its app-given name.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EncoderConfig {
    // Class -> ObjectEncoder writing a JSON object's fields.
    public final Map objectEncoders = new HashMap();
    // Class -> ObjectEncoder writing one JSON value.
    public final Map valueEncoders = new HashMap();
    // Used for a class with no encoder; the default refuses it as the library does.
    public ObjectEncoder fallback = (value, context) -> {
        throw new EncodeException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
    public boolean skipNulls;
}
