/*
 * Holds resumption state for CoroutineHost.execute: invokeSuspend stores the result, sets the sign
 * bit of label while keeping its lower bits, then re-enters execute with this same object.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
    public int spilledInt;
    public Object result;
    public int label;
    public final CoroutineHost owner;

    public ContinuationWrapper(CoroutineHost owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
