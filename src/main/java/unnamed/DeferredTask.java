package unnamed;

/**
 * A Runnable posted for later. Kind 1 is the crash reporter's test crash: it throws on the thread
 * that runs it (the main looper), so the uncaught-exception handler records a real crash.
 */
public final class DeferredTask implements Runnable {
    public final int kind;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            throw new RuntimeException("Test crash requested over otar/crash_native");
        }
    }
}
