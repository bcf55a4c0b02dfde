// Stand-in for a Pigeon completion callback ((Result<Unit>) -> Unit), under its obfuscated name.
package unnamed;

public interface ReplyCallback {
    void complete(Object result);
}
