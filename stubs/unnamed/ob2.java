// Stand-in for an R8-merged static holder under its obfuscated name. i = AndroidX NavigationEventDispatcher's
// addHandler (outlined): puts the handler into the dispatcher's handler list.
package unnamed;

import java.util.List;

public class ob2 {
    public static void i(Object handlers, OnBackPressedEventHandler handler) {
        List<OnBackPressedEventHandler> list = (List<OnBackPressedEventHandler>) handlers;
        list.add(handler);
        handler.registry = list;
    }

    // v: a suspend member (frame RetryingContinuation) that runs step with its frame and, once resumed, returns the
    // value step resumed it with.
    public kotlin.jvm.functions.Function1<Object, Object> step;

    public Object v(kotlin.coroutines.Continuation continuation) {
        RetryingContinuation frame;
        if (continuation instanceof RetryingContinuation && (((RetryingContinuation) continuation).labelBits & Integer.MIN_VALUE) != 0) {
            frame = (RetryingContinuation) continuation;
            frame.labelBits -= Integer.MIN_VALUE;
        } else {
            frame = new RetryingContinuation(this, (ContinuationImpl) continuation);
        }
        switch (frame.labelBits) {
            case 0:
                kotlin.ResultKt.throwOnFailure(frame.result);
                frame.labelBits = 1;
                return this.step.invoke(frame);
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
