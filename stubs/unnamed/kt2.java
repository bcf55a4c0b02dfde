// Stand-in for Gson's TypeToken under its obfuscated name: a = the raw class of the type (from Gson's TypeToken).
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class kt2 {
    public final Class a;
    public final Type type;

    public kt2(Type type) {
        this.type = type;
        this.a = TypeToken.get(type).getRawType();
    }
}
