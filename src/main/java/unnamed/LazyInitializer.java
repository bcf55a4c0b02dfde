package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Function0 that answers "ok" to its result (kind 13, the only kind): a key press has been sent. */
public final class LazyInitializer implements Function0 {
    public final Object target;

    public LazyInitializer(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        ((MethodChannel.Result) target).success("ok");
        return Unit.INSTANCE;
    }
}
