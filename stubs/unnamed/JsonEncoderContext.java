// Stand-in for Firebase encoders' JsonValueObjectEncoderContext, under its app-given name; writes through android.util.JsonWriter.
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class JsonEncoderContext {
    public final JsonWriter writer;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final ObjectEncoder fallback;
    private final boolean skipNulls;

    public JsonEncoderContext(Writer out, Map objectEncoders, Map valueEncoders, ObjectEncoder fallback, boolean skipNulls) {
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.skipNulls = skipNulls;
    }

    /** Writes one named field of the object being encoded; a null is left out when skipNulls is set. */
    public JsonEncoderContext add(String name, Object value) throws IOException {
        if (value == null && skipNulls) {
            return this;
        }
        writer.name(name);
        return add(value);
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            writer.value(value.toString());
        } else if (value instanceof byte[]) {
            writer.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value instanceof Enum) {
            writer.value(((Enum) value).name());
        } else if (value instanceof Collection || value instanceof Object[]) {
            writer.beginArray();
            for (Object item : value instanceof Collection ? ((Collection) value).toArray() : (Object[]) value) {
                add(item);
            }
            writer.endArray();
        } else if (value instanceof Map) {
            writer.beginObject();
            // Any key is turned into a string here; Firebase accepts only String map keys and
            // throws an EncodingException for others.
            for (Object entry : ((Map) value).entrySet()) {
                add(String.valueOf(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
            }
            writer.endObject();
        } else if (objectEncoders.containsKey(value.getClass())) {
            writer.beginObject();
            ((ObjectEncoder) objectEncoders.get(value.getClass())).encode(value, this);
            writer.endObject();
        } else if (valueEncoders.containsKey(value.getClass())) {
            ((ObjectEncoder) valueEncoders.get(value.getClass())).encode(value, this);
        } else {
            writer.beginObject();
            fallback.encode(value, this);
            writer.endObject();
        }
        return this;
    }

    public void finish() throws IOException {
        writer.flush();
    }
}
