// Stand-in for the R8 lambda of Media3's WakeLockManager that schedules the release: holder is the manager state.
package unnamed;

public final class WakeLockRunner {
    public final Object holder;

    public WakeLockRunner(ReplySender holder) {
        this.holder = holder;
    }
}
