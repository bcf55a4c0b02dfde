// Stand-in for Play services' Task (com.google.android.gms.tasks): the one Task implementation, so it is also a
// CompletedTask and a PendingTask (the same class under its other names). Completed once, by complete().
package unnamed;

public class Task extends CompletedTask implements PendingTask {
    private boolean complete;
    private Object result;
    private Exception error;

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean succeeded() {
        return complete && error == null;
    }

    @Override
    public synchronized Object result() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (error != null) {
            throw new RuntimeException(error);
        }
        return result;
    }

    @Override
    public synchronized Exception error() {
        return error;
    }

    // TaskCompletionSource.setResult / setException: false when already complete.
    public synchronized boolean complete(Object value, Exception failure) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        error = failure;
        notifyAll();
        return true;
    }
}
