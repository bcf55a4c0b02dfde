// Stand-in for a library no-op completion callback (an R8 lambda ignoring its Result), under its app-given name.
package unnamed;

public final class NoOpCallback implements ReplyCallback {
    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void complete(Object result) {
    }
}
