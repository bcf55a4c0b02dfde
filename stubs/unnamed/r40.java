// Stand-in for Gson's DefaultDateTypeAdapter under its obfuscated name: DEFAULT date and time styles (US, then local,
// then ISO-8601 when reading); hands on to Gson's own adapter.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.DateFormat;

public final class r40 extends ds2 {
    private final TypeAdapter delegate;

    public r40(q40 dateType) {
        this.delegate = dateType.dateType.createAdapterFactory(DateFormat.DEFAULT, DateFormat.DEFAULT)
                .create(new Gson(), TypeToken.get(dateType.dateClass));
    }

    @Override
    public Object read(JsonInput input) {
        try {
            return delegate.read(input.reader);
        } catch (IOException e) {
            throw new com.google.gson.JsonIOException(e);
        }
    }

    @Override
    public void write(JsonOutput output, Object value) throws IOException {
        delegate.write(output.writer, value);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
