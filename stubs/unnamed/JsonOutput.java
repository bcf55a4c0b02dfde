// Stand-in for Gson's JsonWriter under a project name; wraps a real JsonWriter.
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class JsonOutput {
    public final JsonWriter writer;

    public JsonOutput(JsonWriter writer) {
        this.writer = writer;
    }

    public void writeNumber(long value) throws IOException {
        writer.value(value);
    }
}
