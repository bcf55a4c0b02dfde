// Stand-in for kotlin's Function2 (kotlin.jvm.functions), under the name the app uses.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
