// Part of the Flutter host stand-in: prints the values that cross a channel as JSON, and reads the launcher's
// JSON arguments into the maps and lists that Flutter's standard codec gives.
package unnamed;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class Json {
    private Json() {
    }

    public static String of(Object v) {
        if (v == null) {
            return "null";
        }
        if (v instanceof String) {
            return JSONObject.quote((String) v);
        }
        if (v instanceof byte[]) {
            String b64 = Base64.getEncoder().encodeToString((byte[]) v);
            return "{\"bytes\":" + ((byte[]) v).length + ",\"base64\":\"" + (b64.length() > 96 ? b64.substring(0, 96) + "..." : b64) + "\"}";
        }
        if (v instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry e : ((Map<?, ?>) v).entrySet()) {
                b.append(b.length() > 1 ? "," : "").append(JSONObject.quote(String.valueOf(e.getKey()))).append(':').append(of(e.getValue()));
            }
            return b.append('}').toString();
        }
        if (v instanceof Iterable) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : (Iterable) v) {
                b.append(b.length() > 1 ? "," : "").append(of(o));
            }
            return b.append(']').toString();
        }
        if (v instanceof Object[]) {
            return of(java.util.Arrays.asList((Object[]) v));
        }
        return String.valueOf(v);
    }

    /** Reads JSON text; a string {"base64": ...} alone in an object stands for a byte[]. */
    public static Object parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return unwrap(new JSONTokener(text).nextValue());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("bad JSON: " + text, e);
        }
    }

    private static Object unwrap(Object v) {
        if (v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof JSONObject) {
            JSONObject o = (JSONObject) v;
            if (o.length() == 1 && o.has("base64")) {
                return Base64.getDecoder().decode(o.optString("base64"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, unwrap(o.opt(k)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            JSONArray a = (JSONArray) v;
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                l.add(unwrap(a.opt(i)));
            }
            return l;
        }
        return v;
    }
}
