/*
 * Runnable that performs one of three actions on a VideoPlayer, chosen by its kind code, so the
 * action can be posted to a handler or executor.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final VideoPlayer target;

    public final int kind;

    public DispatchRunnable(VideoPlayer target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 0 only marks a retry as pending, kind 1 calls update, and any other value notifies
        // the player's callback unless the player is already released.
        switch (this.kind) {
            case 0:
                this.target.pendingRetry = true;
                return;
            case 1:
                this.target.update();
                return;
            default:
                if (!this.target.released) {
                    Notifier notifier = this.target.callback;
                    notifier.notifyPlayer(this.target);
                }
        }
    }
}
