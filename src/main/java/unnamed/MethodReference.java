package unnamed;

/**
 * A bound function reference (Kotlin FunctionReferenceImpl shape) to one of the audio output's
 * worker callbacks: tag 2 is onWorkerFailure, tag 3 onWorkerSuspended.
 */
public final class MethodReference {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int tag;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int tag) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.tag = tag;
    }

    public void invoke(int session) {
        AudioOutputChannel plugin = (AudioOutputChannel) receiver;
        if (tag == 2) {
            plugin.onWorkerFailure(session);
        } else {
            plugin.onWorkerSuspended(session);
        }
    }
}
