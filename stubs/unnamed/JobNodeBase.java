// Stand-in for kotlinx.coroutines' JobNode: a completion handler bound to its job.
package unnamed;

public abstract class JobNodeBase {
    public Job job;

    public Job getJob() {
        return this.job;
    }

    // kotlinx onCancelling: true runs the node when cancelling starts, false when the job completes.
    public abstract boolean isActive();

    // kotlinx invoke(cause): called by the job when the node is due.
    public abstract void onCancelled(Throwable cause);
}
