// Stand-in for Gson's DefaultDateTypeAdapter (its constructor is not public): DEFAULT date and time styles (US, then
// local, then ISO-8601 when reading); hands on to Gson's own adapter for the date type's class (DATE: java.util.Date).
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public final class DefaultDateTypeAdapter extends TypeAdapter<Object> {
    private final TypeAdapter delegate;

    public DefaultDateTypeAdapter(DateType<Date> dateType) {
        this.delegate = dateType.createAdapterFactory(DateFormat.DEFAULT, DateFormat.DEFAULT)
                .create(new Gson(), TypeToken.get(Date.class));
    }

    @Override
    public Object read(JsonReader reader) {
        try {
            return delegate.read(reader);
        } catch (IOException e) {
            throw new com.google.gson.JsonIOException(e);
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        delegate.write(writer, value);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
