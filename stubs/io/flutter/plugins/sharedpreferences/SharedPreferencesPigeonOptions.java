// Stand-in for shared_preferences_android's Pigeon SharedPreferencesPigeonOptions (io.flutter.plugins.sharedpreferences).
package io.flutter.plugins.sharedpreferences;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike the Kotlin data class, equals here compares identity.
 */
public final class SharedPreferencesPigeonOptions {
    public final String fileName;
    public final boolean useDataStore;

    public SharedPreferencesPigeonOptions(String fileName, boolean useDataStore) {
        this.fileName = fileName;
        this.useDataStore = useDataStore;
    }

    public List<Object> toList() {
        return Arrays.asList(this.fileName, this.useDataStore);
    }
}
