// Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work.impl.workers). f is its suspend step that runs
// the delegate work for workSpec (frame: ConstraintTrackingContinuation) and returns the delegate's result.
package androidx.work.impl.workers;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import unnamed.ConstraintTrackingContinuation;
import unnamed.ContinuationImpl;
import unnamed.WorkSpec;

public class ConstraintTrackingWorker {
    public final WorkSpec workSpec;
    public final Function1<Object, Object> delegate;

    public ConstraintTrackingWorker(WorkSpec workSpec, Function1<Object, Object> delegate) {
        this.workSpec = workSpec;
        this.delegate = delegate;
    }

    public Object f(Continuation continuation) {
        ConstraintTrackingContinuation frame;
        if (continuation instanceof ConstraintTrackingContinuation && (((ConstraintTrackingContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ConstraintTrackingContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ConstraintTrackingContinuation(this, (ContinuationImpl) continuation);
        }
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(frame.result);
                frame.workSpec = this.workSpec;
                frame.label = 1;
                // Either the delegate's result, or COROUTINE_SUSPENDED until the delegate resumes frame.
                return this.delegate.invoke(frame);
            }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
