// Stand-in for WorkManager's Operation.SUCCESS, under an app-given holder name.
package unnamed;

public final class TaskOutcomes {
    public static final TaskOutcome success = new TaskOutcome();
}
