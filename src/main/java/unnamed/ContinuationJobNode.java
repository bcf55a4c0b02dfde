/*
 * Resumes a stored continuation when its job reports completion through onCancelled, passing
 * either the job's failure or its unwrapped result; isActive always returns false.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public final class ContinuationJobNode extends JobNodeBase {
    public final ContinuationHandle continuation;

    public ContinuationJobNode(ContinuationHandle continuationHandle) {
        this.continuation = continuationHandle;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        Object state = getJob().getState();
        // An exceptional final state resumes with a failure that wraps its cause. Any other state
        // goes through CoroutineSupport.unwrapResult to become the resume value.
        boolean completedExceptionally = state instanceof CompletedExceptionally;
        ContinuationHandle continuationHandle = this.continuation;
        if (completedExceptionally) {
            continuationHandle.resumeWith(ResultKt.createFailure(((CompletedExceptionally) state).cause));
        } else {
            continuationHandle.resumeWith(CoroutineSupport.unwrapResult(state));
        }
    }

}
