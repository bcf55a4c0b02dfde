// Stand-in for Gson's ReflectionHelper (com.google.gson.internal.reflect); hands on to Gson.
package unnamed;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static String constructorToString(Constructor constructor) {
        return com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor);
    }
}
