/*
 * Encodes values as JSON text through StringCodec and decodes a buffer back into exactly one JSON
 * value. A null value and a null buffer map to each other in both directions.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonMessageCodec implements MessageCodec {
    public static final JsonMessageCodec INSTANCE = new JsonMessageCodec();

    @Override
    public final ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JsonUtil.wrap(message);
        // A bare string is quoted so it becomes a valid JSON string literal: hi is sent as "hi"
        // with its quotes.
        if (wrapped instanceof String) {
            String quoted = JSONObject.quote((String) wrapped);
            return StringCodec.INSTANCE.encodeMessage(quoted);
        }
        // Anything else relies on the toString of what JsonUtil.wrap returned.
        String string = wrapped.toString();
        return StringCodec.INSTANCE.encodeMessage(string);
    }

    @Override
    public final Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            String json = StringCodec.INSTANCE.decodeMessage(message);
            JSONTokener jSONTokener = new JSONTokener(json);
            Object nextValue = jSONTokener.nextValue();
            // Text left after the first value is rejected, so "1 2" fails instead of returning 1.
            if (jSONTokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return nextValue;
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
