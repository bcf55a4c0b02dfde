/*
 * Continuation that stores the resumed result and calls back into the worker's f so that work can
 * continue.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintTrackingContinuation extends ContinuationImpl {
    public WorkSpec workSpec;
    public Object result;
    public int label;
    public final ConstraintTrackingWorker worker;

    public ConstraintTrackingContinuation(ConstraintTrackingWorker constraintTrackingWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = constraintTrackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed before control
        // re-enters the worker.
        this.label |= Integer.MIN_VALUE;
        return this.worker.f(this);
    }
}
