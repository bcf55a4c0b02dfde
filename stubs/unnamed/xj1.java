// Stand-in for Flutter's MethodCall under its obfuscated name: a is the method, b the arguments.
package unnamed;

import java.util.Map;
import org.json.JSONObject;

public class xj1 {
    public final String a;
    public final Object b;

    public xj1(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    public final Object a(String key) {
        if (b == null) {
            return null;
        }
        if (b instanceof Map) {
            return ((Map) b).get(key);
        }
        if (b instanceof JSONObject) {
            return ((JSONObject) b).opt(key);
        }
        throw new ClassCastException();
    }
}
