// Stand-in for WorkManager's Operation.State (androidx.work).
package unnamed;

public class TaskOutcome {
}
