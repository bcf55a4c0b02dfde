package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function1 that answers the text input outcome ("ok" or "no_focus") to result; kinds 1 (type) and 2 (key). */
public final class KeyResultCallback implements Function1 {
    public final MethodChannel.Result result;

    public KeyResultCallback(MethodChannel.Result result, int kind) {
        this.result = result;
    }

    @Override
    public Object invoke(Object value) {
        result.success(value);
        return Unit.INSTANCE;
    }
}
