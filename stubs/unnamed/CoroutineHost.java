// Stand-in for the owner of a suspend function whose frame is ContinuationWrapper.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineHost {
    Object execute(Continuation continuation);
}
