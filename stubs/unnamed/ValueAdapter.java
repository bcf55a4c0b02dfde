// Stand-in for Gson's TypeAdapter (com.google.gson.TypeAdapter) under a project name; it is a real Gson TypeAdapter,
// whose JsonReader/JsonWriter calls reach read/write through JsonInput/JsonOutput.
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class ValueAdapter extends TypeAdapter<Object> {
    public abstract Object read(JsonInput input);

    public abstract void write(JsonOutput output, Object value) throws IOException;

    @Override
    public final Object read(JsonReader reader) {
        return read(new JsonInput(reader));
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        write(new JsonOutput(writer), value);
    }
}
