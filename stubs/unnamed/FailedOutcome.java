// Stand-in for WorkManager's Operation.State.FAILURE (androidx.work).
package unnamed;

public final class FailedOutcome extends TaskOutcome {
    public final Throwable throwable;

    public FailedOutcome(Throwable throwable) {
        this.throwable = throwable;
    }
}
