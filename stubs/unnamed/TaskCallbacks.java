// Stand-in for CallbackToFutureAdapter.Completer (androidx.concurrent) over a CompletableFuture.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class TaskCallbacks {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public void onSuccess(Object value) {
        future.complete(value);
    }

    public void onFailure(Throwable error) {
        future.completeExceptionally(error);
    }
}
