// Stand-in for the owner of a suspend function whose frame is ResumeContinuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CoroutineStep {
    Object execute(Object argument, Continuation continuation);
}
