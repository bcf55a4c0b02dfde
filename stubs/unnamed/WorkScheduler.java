// Stand-in for WorkManager's Scheduler (androidx.work.impl), with the members its callers use.
package unnamed;

public interface WorkScheduler {
    void schedule(String... workSpecIds);

    void cancel(String workSpecId);
}
