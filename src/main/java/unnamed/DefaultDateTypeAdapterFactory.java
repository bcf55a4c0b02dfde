/*
 * Gson factory that handles only the exact java.util.Date type, returning a DATE-style
 * DefaultDateTypeAdapter for it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements TypeAdapterFactory {
    @Override
  public final <T> TypeAdapter<T> create(Gson gson2, TypeToken<T> type2) {
    // The raw type is compared by identity, so Date subclasses such as java.sql.Timestamp get
    // null, which tells Gson to try the next factory.
    if (type2.getRawType() != Date.class) return null;
        return (TypeAdapter<T>) new DefaultDateTypeAdapter(DateType.DATE);
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
