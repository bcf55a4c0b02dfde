package unnamed;

/** The main-thread answer to a document write that failed (DispatchTask kind 2). */
public final class ErrorReplyTask implements Runnable {
    public final MethodChannel.Result result;
    public final Exception error;

    public ErrorReplyTask(MethodChannel.Result result, Exception error, int kind) {
        this.result = result;
        this.error = error;
    }

    @Override
    public final void run() {
        result.error("write_failed", error.getMessage(), null);
    }
}
