package unnamed;

/** The main-thread answer to a document write (DispatchTask kind 2): 3 written, 4 permission lost. */
public final class PostedTask implements Runnable {
    public final MethodChannel.Result result;
    public final int kind;

    public PostedTask(MethodChannel.Result result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            result.success(true);
        } else {
            result.error("read_only", "No write permission", null);
        }
    }
}
