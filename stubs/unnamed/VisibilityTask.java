// Stand-in for the Flutter embedding's PlatformPlugin system-UI runnables (R8-merged; kind 3 = visibility change).
package unnamed;

public final class VisibilityTask implements Runnable {
    public final int visibility;
    public final int kind;
    public final Object target;

    public VisibilityTask(int visibility, int kind, Object target) {
        this.visibility = visibility;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            // 4 is SYSTEM_UI_FLAG_FULLSCREEN: the bars are visible while it is clear.
            ((SystemUiVisibilityListener) target).host.platformChannel.systemChromeChanged((visibility & 4) == 0);
        }
    }
}
