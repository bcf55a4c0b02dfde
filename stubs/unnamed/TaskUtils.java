// Stand-in for Play services' Tasks: forResult, and call (submit) running a Callable on an executor.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtils {
    private TaskUtils() {
    }

    public static Task forResult(Object value) {
        Task task = new Task();
        task.complete(value, null);
        return task;
    }

    /**
     * Unlike Tasks.call, this skips the null checks on executor and callable.
     */
    public static Task submit(Executor executor, Callable work) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.complete(work.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            } catch (Throwable t) {
                task.complete(null, new RuntimeException(t));
            }
        });
        return task;
    }
}
