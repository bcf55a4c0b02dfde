// Stand-in for kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity and kotlinx.coroutines' unboxState, merged.
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;

public class CoroutineSupport {
    // Fails with ClassCastException unless f is a kotlin function of the given arity (or null).
    public static Object startCoroutine(int arity, Object f) {
        return TypeIntrinsics.beforeCheckcastToFunctionOfArity(f, arity);
    }

    // kotlinx unboxState: nothing here boxes incomplete job states, so the state is the value itself.
    public static Object unwrapResult(Object state) {
        return state;
    }
}
