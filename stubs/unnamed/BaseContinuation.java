// Stand-in for kotlin's RestrictedContinuationImpl (kotlin.coroutines.jvm.internal), under its app-given name.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation completion) {
        super(completion);
    }
}
