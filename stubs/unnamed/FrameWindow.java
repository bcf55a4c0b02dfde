// Stand-in for Media3's FixedFrameRateEstimator.Matcher: synced after more than 15 matching frame durations.
package unnamed;

public final class FrameWindow {
    public long frameCount;
    public long timespan;

    public boolean isValid() {
        return frameCount > 15;
    }
}
