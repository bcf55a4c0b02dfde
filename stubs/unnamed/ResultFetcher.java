// Stand-in for the owner of a suspend function whose frame is SuspendResultContinuation.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ResultFetcher {
    Object fetch(Object argument, Continuation continuation);
}
