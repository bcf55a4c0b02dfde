// Stand-in for R8-merged kotlin lambdas under the name the app uses; kind 2 is WorkManager Data.toString's
// "key : value" entry formatter (array values by content).
package unnamed;

import java.util.Arrays;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class EntryFormatter implements Function1<Object, Object> {
    public final int kind;

    public EntryFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (this.kind != 2) {
            throw new IllegalArgumentException("Unknown formatter kind " + this.kind);
        }
        Map.Entry entry = (Map.Entry) item;
        Object value = entry.getValue();
        return entry.getKey() + " : " + (value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
    }
}
