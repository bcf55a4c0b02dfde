// Stand-in for a Pigeon completion callback ((Result<Unit>) -> Unit), under its app-given name.
package unnamed;

public interface ReplyCallback {
    void complete(Object result);
}
