// Stand-in for Media3's FixedFrameRateEstimator: the two matchers and the counters SurfaceFrameRateController reads.
package unnamed;

public final class FrameRateModel {
    public FrameWindow primaryWindow;
    public FrameWindow secondaryWindow;
    public long lastTimestampNs;
    public int frameCount;
}
