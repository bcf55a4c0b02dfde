package unnamed;

/**
 * When run, forwards enabled and force to the FlagListener held in target.listener.
 */
public final class FlagDispatchTask implements Runnable {
    public final ListenerHolder target;
    public final boolean enabled;
    public final boolean force;

    public FlagDispatchTask(ListenerHolder target, boolean enabled, boolean force) {
        this.target = target;
        this.enabled = enabled;
        this.force = force;
    }

    @Override
    public final void run() {
        ((FlagListener) target.listener).onFlags(enabled, force);
    }
}
