/*
 * Gson type adapter that turns a JSON integer into a new AtomicInteger on read, and writes an
 * AtomicInteger's current value back as a JSON number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter
extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        try {
            // A non-integer value comes out as JsonSyntaxException, not NumberFormatException.
            return new AtomicInteger(reader.nextInt());
        }
        catch (NumberFormatException numberFormatException) {
            throw new JsonSyntaxException(numberFormatException);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        // The value arrives as Object, so anything other than an AtomicInteger fails here with
        // ClassCastException.
        writer.value(((AtomicInteger)object).get());
    }
}
