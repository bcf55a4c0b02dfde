// Stand-in for kotlin's ContinuationImpl (kotlin.coroutines.jvm.internal), under its obfuscated name; m is invokeSuspend.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class yy extends ContinuationImpl {
    public yy(Continuation completion) {
        super(completion);
    }

    public abstract Object m(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return m(result);
    }
}
