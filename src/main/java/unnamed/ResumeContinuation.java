/*
 * Resume point for a suspended CoroutineStep.execute call: invokeSuspend saves the resumed value
 * and calls execute again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationBase {
    public final CoroutineStep owner;
    public int result;
    public Object resumeState;

    public ResumeContinuation(CoroutineStep owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumeState) {
        this.resumeState = resumeState;
        // Sets the sign bit of result, keeping the lower bits, before execute sees it.
        this.result |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
