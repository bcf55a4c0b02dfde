// Stand-in for shared_preferences_android's Pigeon data class StringListResult (io.flutter.plugins.sharedpreferences).
package io.flutter.plugins.sharedpreferences;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class StringListResult {
    public final String jsonEncodedValue;
    public final StringListLookupResultType type;

    public StringListResult(String jsonEncodedValue, StringListLookupResultType type) {
        this.jsonEncodedValue = jsonEncodedValue;
        this.type = type;
    }

    public List<Object> toList() {
        return Arrays.asList(jsonEncodedValue, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringListResult && Objects.equals(jsonEncodedValue, ((StringListResult) o).jsonEncodedValue)
                && type == ((StringListResult) o).type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(jsonEncodedValue, type);
    }
}
