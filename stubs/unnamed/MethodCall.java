// Stand-in for Flutter's MethodCall (io.flutter.plugin.common) under its readable name.
package unnamed;

import java.util.Map;
import org.json.JSONObject;

public class MethodCall extends xj1 {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        super(method, arguments);
        this.method = method;
        this.arguments = arguments;
    }

    public final <T> T argument(String key) {
        return (T) a(key);
    }

    public final <T> T arguments() {
        return (T) arguments;
    }

    public final boolean hasArgument(String key) {
        if (arguments instanceof Map) {
            return ((Map) arguments).containsKey(key);
        }
        if (arguments instanceof JSONObject) {
            return ((JSONObject) arguments).has(key);
        }
        return false;
    }
}
