// Stand-in for WorkManager's ExecutionListener (androidx.work.impl).
package unnamed;

public interface ExecutionListener {
    void onExecutionCompleted(WorkInfoSnapshot id, boolean needsReschedule);
}
