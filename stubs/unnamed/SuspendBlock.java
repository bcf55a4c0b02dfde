// Stand-in for kotlin's SuspendLambda (kotlin.coroutines.jvm.internal), under another name.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendBlock extends SuspendLambdaBase {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
