// Stand-in for kotlinx.coroutines' CancellableContinuationImpl: resumes its continuation once.
package unnamed;

import kotlin.coroutines.Continuation;

public class ContinuationHandle {
    public final Continuation delegate;
    private boolean resumed;

    public ContinuationHandle(Continuation delegate) {
        this.delegate = delegate;
    }

    public void resumeWith(Object result) {
        synchronized (this) {
            if (this.resumed) {
                throw new IllegalStateException("Already resumed, but proposed with update " + result);
            }
            this.resumed = true;
        }
        // Resumes inline, where kotlinx may dispatch through the continuation's dispatcher.
        this.delegate.resumeWith(result);
    }
}
