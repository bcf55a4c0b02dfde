// Stand-in for shared_preferences_android's plugin API (io.flutter.plugins.sharedpreferences). getAll is its suspend
// getAll (frame: GetAllContinuation): the DataStore preferences and the SharedPreferences file, with double strings
// decoded, filtered by the allow list.
package io.flutter.plugins.sharedpreferences;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import unnamed.FlowCollector;
import unnamed.GetAllContinuation;
import unnamed.ShareInboxBridge;

public class SharedPreferencesApiRegistrar {
    public static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    public final ShareInboxBridge backend;
    public final FlowCollector dataStore;

    public SharedPreferencesApiRegistrar(ShareInboxBridge backend, FlowCollector dataStore) {
        this.backend = backend;
        this.dataStore = dataStore;
    }

    public Object getAll(List allowList, SharedPreferencesPigeonOptions options, Continuation continuation) {
        if (continuation instanceof GetAllContinuation && (((GetAllContinuation) continuation).stateFlags & Integer.MIN_VALUE) != 0) {
            GetAllContinuation frame = (GetAllContinuation) continuation;
            frame.stateFlags -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(frame.result);
        }
        Map<String, Object> all = new LinkedHashMap<>();
        synchronized (this.dataStore.preferences) {
            all.putAll(this.dataStore.preferences);
        }
        // Both stores are merged, and the file's values replace DataStore's on equal keys,
        // whatever options.useDataStore says; the plugin reads only the store the options pick.
        all.putAll(this.backend.getSharedPreferences(options).getAll());
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : all.entrySet()) {
            if (allowList != null && !allowList.contains(entry.getKey())) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof String && ((String) value).startsWith(DOUBLE_PREFIX)) {
                value = Double.parseDouble(((String) value).substring(DOUBLE_PREFIX.length()));
            }
            result.put(entry.getKey(), value);
        }
        return result;
    }
}
