// Stand-in for a library adapter handing a Pigeon Result on to another callback (an R8 lambda), under its app-given name.
package unnamed;

public final class CallbackAdapter implements ReplyCallback {
    public final ReplyCallback callback;
    public final int kind;

    public CallbackAdapter(ReplyCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void complete(Object result) {
        callback.complete(result);
    }
}
