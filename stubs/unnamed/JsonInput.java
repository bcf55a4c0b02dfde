// Stand-in for Gson's JsonReader under a project name; wraps a real JsonReader.
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class JsonInput {
    public final JsonReader reader;

    public JsonInput(JsonReader reader) {
        this.reader = reader;
    }

    // JsonReader.nextInt: NumberFormatException when the token is not an int; I/O errors pass through unchanged.
    public int readInt() {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            return JsonInput.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> int rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
