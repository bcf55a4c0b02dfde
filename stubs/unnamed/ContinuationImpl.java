// Stand-in for kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal), under the name the app uses; kotlin-stdlib does the resuming.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
