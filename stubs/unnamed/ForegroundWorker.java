// Stand-in for WorkManager's Worker (androidx.work); a is getForegroundInfo, which a worker must override to run
// expedited.
package unnamed;

public abstract class ForegroundWorker {
    public Object a() {
        throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
    }
}
