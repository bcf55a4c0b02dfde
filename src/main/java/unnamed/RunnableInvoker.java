package unnamed;

import kotlin.jvm.functions.Function0;

/** Runnable that runs a kotlin Function0 target, as WebDownloadHandler.runOnMainThread posts it. */
public final class RunnableInvoker implements Runnable {
    public final Object target;

    public RunnableInvoker(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((Function0) target).invoke();
    }
}
