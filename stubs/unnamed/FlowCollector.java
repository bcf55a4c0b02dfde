// Stand-in for kotlinx.coroutines' FlowCollector and DataStore's MutablePreferences, which the app names alike:
// plain emits are collected in order, keyed emits set a preference.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class FlowCollector {
    public final List<Object> emitted = new ArrayList<>();
    public final Map<String, Object> preferences = new LinkedHashMap<>();

    public Object emit(Object value, Continuation continuation) {
        synchronized (this.emitted) {
            this.emitted.add(value);
        }
        return Unit.INSTANCE;
    }

    public Object emit(FlowSource key, Object value) {
        synchronized (this.preferences) {
            if (value == null) {
                this.preferences.remove(key.name);
            } else {
                this.preferences.put(key.name, value);
            }
        }
        return Unit.INSTANCE;
    }
}
