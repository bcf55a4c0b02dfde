/*
 * Suspend block that writes one double into the shared preferences selected by options, under key.
 * create copies the captured bridge, options, key and value into a new instance bound to the given
 * continuation. invoke builds that instance and runs it at once. The value is written as a string
 * behind a fixed prefix rather than as a number.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StoreDoubleLambda extends SuspendBlock implements Function2<Object, Object, Object> {
	public final ShareInboxBridge registrar;
	public final SharedPreferencesPigeonOptions options;
	public final String key;
	public final double value;

	public StoreDoubleLambda(ShareInboxBridge shareInboxBridge, SharedPreferencesPigeonOptions options, String key, double value, Continuation continuation) {
		super(2, continuation);
		this.registrar = shareInboxBridge;
		this.options = options;
		this.key = key;
		this.value = value;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ShareInboxBridge shareInboxBridge = this.registrar;
		SharedPreferencesPigeonOptions options = this.options;
		String key = this.key;
		double value = this.value;
		return new StoreDoubleLambda(shareInboxBridge, options, key, value, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// The scope argument is only cast; the block does not use it.
		return ((StoreDoubleLambda) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Nothing here suspends, so the block runs straight through and returns Unit.
		CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
		// If the block was resumed with a failure, it is rethrown before anything is written.
		ResultKt.throwOnFailure(obj);
		// Doubles are stored as strings behind a fixed prefix
		this.registrar.getSharedPreferences(this.options).edit().putString(this.key, "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu" + this.value).apply();
		return Unit.INSTANCE;
	}
}
