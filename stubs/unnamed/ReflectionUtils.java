// Stand-in for Gson's ReflectionHelper (com.google.gson.internal.reflect), under its obfuscated name; hands on to Gson.
package unnamed;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

public final class ReflectionUtils {
    // ReflectionHelper's record helper, read when the helper class is first used.
    public static final AccessHelper accessHelper = new AccessHelper();

    private ReflectionUtils() {
    }

    public static String describe(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }
}
