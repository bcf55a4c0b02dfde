/*
 * Runs a wrapped Runnable in a way picked by an integer tag: tag 0 catches any Exception and logs
 * it under "Executor", tag 1 runs it bare so exceptions reach the caller, and any other tag first
 * resets the current thread to default priority before running it.
 */
package unnamed;

import android.os.Process;

public final class BackgroundTask implements Runnable {

    public final int scheduler;
    public final Runnable task;

    public BackgroundTask(Runnable runnable, final int tag) {
        this.scheduler = tag;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (this.scheduler) {
            case 0: {
                try {
                    this.task.run();
                }
                catch (final Exception e) {
                    StreamsUtil.logError("Executor", "Background execution failure.", e);
                }
                break;
            }
            case 1: {
                this.task.run();
                break;
            }
            default: {
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                this.task.run();
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Only tag 1 shows the wrapped task's own description; every other tag falls back to the
        // wrapper's default text.
        return this.scheduler == 1 ? this.task.toString() : super.toString();
    }
}
