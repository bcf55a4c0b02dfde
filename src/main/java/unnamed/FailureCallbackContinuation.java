/*
 * Drives a callback through a small state machine kept in label. The first invokeSuspend starts
 * and invokes block with this continuation, a second call returns the value it was resumed with,
 * and any later call throws.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FailureCallbackContinuation extends BaseContinuation {
    public int label;
    public final Function1 block;

    public FailureCallbackContinuation(Function1 failureCallback, Continuation continuation) {
        super(continuation);
        this.block = failureCallback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int state = this.label;
        Function1 failureCallback = this.block;
        // For example, label 0 moves to 1 and returns whatever block.invoke(this) returns; label 1
        // moves to 2 and returns result; label 2 throws IllegalStateException.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException("This coroutine had already completed");
            }
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
        } else {
            this.label = 1;
            ResultKt.throwOnFailure(result);
            CoroutineSupport.startCoroutine(1, failureCallback);
            return failureCallback.invoke(this);
        }
    }
}
