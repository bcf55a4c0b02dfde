// Stand-in for WorkManager's Scheduler (androidx.work.impl), with the member its callers use.
package unnamed;

public interface WorkScheduler {
    void cancel(String workSpecId);
}
