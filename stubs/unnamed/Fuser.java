// Stand-in for kotlinx.coroutines' Flow (kotlinx.coroutines.flow), under the name the app uses.
package unnamed;

import kotlin.coroutines.Continuation;

public interface Fuser {
    Object collect(FlowCollector collector, Continuation continuation);
}
