/*
 * Continuation for ResultFetcher.fetch. Resuming stores the result, sets the sign bit of
 * stateFlags to mark the resumption, and calls fetch again with itself so the suspended call
 * continues.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends ContinuationBase {
	public Object result;
	public int stateFlags;
	public final ResultFetcher fetcher;

	public SuspendResultContinuation(ResultFetcher fetcher, Continuation continuation) {
		super(continuation);
		this.fetcher = fetcher;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.stateFlags |= Integer.MIN_VALUE;
		return this.fetcher.fetch(null, this);
	}
}
