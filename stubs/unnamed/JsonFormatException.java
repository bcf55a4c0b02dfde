// Stand-in for Gson's JsonSyntaxException under a project name (Gson's own is final, so it extends its parent).
package unnamed;

import com.google.gson.JsonParseException;

public final class JsonFormatException extends JsonParseException {
    public JsonFormatException(Throwable cause) {
        super(cause);
    }
}
