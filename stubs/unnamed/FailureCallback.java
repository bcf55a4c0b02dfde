// Stand-in for kotlin's Function1 (kotlin.jvm.functions) as a one-value callback; onResult hands a String result to invoke.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface FailureCallback extends Function1<Object, Object> {
    default void onResult(String result) {
        invoke(result);
    }
}
