/*
 * Executor that passes each command unchanged to the wrapped ExecutorService, so threading and
 * ordering are whatever that service gives; it also holds an Errors reference.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final Errors callbackHolder;

    public ExecutorWrapper(ExecutorService delegate, Errors callbackHolder) {
        this.delegate = delegate;
        this.callbackHolder = callbackHolder;
    }

    @Override
  public final void execute(Runnable command) {
        this.delegate.execute(command);
    }
}
