/*
 * Continuation for SharedPreferencesApiRegistrar.getAll. On resume it stores the result and sets
 * the sign bit of stateFlags to mark the resumption. It then calls getAll again with itself, so
 * the suspended call can continue from its saved state.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;

import kotlin.coroutines.Continuation;

public final class GetAllContinuation extends ContinuationBase {
    public SuspendState savedState;
    public Object result;
    public int stateFlags;
    public final SharedPreferencesApiRegistrar registrar;

    public GetAllContinuation(SharedPreferencesApiRegistrar sharedPreferencesApiRegistrar, Continuation continuation) {
        super(continuation);
        this.registrar = sharedPreferencesApiRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.registrar.getAll(null, null, this);
    }
}
