/*
 * Coroutine continuation that, on resume, stores the result, ORs the top bit 0x80000000 into
 * labelBits, keeping the lower bits, and calls owner.v with itself.
 */
package unnamed;

public final class RetryingContinuation extends ContinuationImpl {
    public final ob2 owner;
    public int labelBits;
    public Object result;

    public RetryingContinuation(ob2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.owner.v(this);
    }
}
