package unnamed;

/**
 * When run, forwards enabled and force to the pv1 held in target.c.
 */
public final class FlagDispatchTask implements Runnable {
    public final wl2 target;
    public final boolean enabled;
    public final boolean force;

    public FlagDispatchTask(wl2 target, boolean enabled, boolean force) {
        this.target = target;
        this.enabled = enabled;
        this.force = force;
    }

    @Override
    public final void run() {
        ((pv1) target.c).z(enabled, force);
    }
}
