// Stand-in for kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal), under another name.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
