// Stand-in for Flutter's MethodCall (io.flutter.plugin.common).
package unnamed;

import java.util.Map;
import org.json.JSONObject;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    public final <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return (T) ((Map) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            return (T) ((JSONObject) arguments).opt(key);
        }
        throw new ClassCastException();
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
        // Other argument types give false here, while Flutter's MethodCall throws
        // ClassCastException for them.
        return false;
    }
}
