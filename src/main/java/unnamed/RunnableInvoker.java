package unnamed;

/** Runnable that runs a kotlin Function0 (ds0) target, as WebDownloadHandler.runOnMainThread posts it. */
public final class RunnableInvoker implements Runnable {
    public final Object target;

    public RunnableInvoker(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((ds0) target).b();
    }
}
