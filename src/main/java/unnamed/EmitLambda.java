/*
 * Implements a two-argument suspend lambda that emits one stored value, together with a
 * FlowSource, to a FlowCollector. invoke calls create to get a fresh instance bound to the
 * collector, then runs invokeSuspend on it. kind selects whether the value is treated as a Long
 * (0) or as a String (any other value).
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class EmitLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final FlowSource source;
    public final Object value;
    /**
     * 0 means a Long value; any other number is handled as the String case, and create turns it
     * into 1.
     */
    public final int kind;
    /**
     * Set by create to the receiver; invokeSuspend casts it to FlowCollector, so it must be
     * assigned before that call.
     */
    public Object collector;

    public EmitLambda(FlowSource flowSource, Object value, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = flowSource;
        this.value = value;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        int kind = this.kind;
        FlowCollector flowCollector = (FlowCollector) receiver;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0: {
                EmitLambda lambda = (EmitLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                EmitLambda lambda = (EmitLambda) create(flowCollector, continuation);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int kind = this.kind;
        Object value = this.value;
        FlowSource flowSource = this.source;
        switch (kind) {
            case 0: {
                // The value is cast to Long or String here, so a mismatched value throws
                // ClassCastException at creation rather than at emit.
                EmitLambda lambda = new EmitLambda(flowSource, (Long) value, continuation, 0);
                lambda.collector = receiver;
                return lambda;
            }
            default: {
                EmitLambda lambda = new EmitLambda(flowSource, (String) value, continuation, 1);
                lambda.collector = receiver;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object value = this.value;
        FlowSource flowSource = this.source;
        switch (kind) {
            case 0: {
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                // throwOnFailure rethrows when the incoming result is a failure, so emit runs only
                // on success.
                ResultKt.throwOnFailure(result);
                FlowCollector flowCollector = (FlowCollector) this.collector;
                Long longValue = (Long) value;
                flowCollector.emit(flowSource, longValue);
                return unit;
            }
            default: {
                FlowCollector flowCollector = (FlowCollector) this.collector;
                CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(result);
                String stringValue = (String) value;
                flowCollector.emit(flowSource, stringValue);
                return unit;
            }
        }
    }
}
