// Stand-in for Media3's ExoPlayerImpl: the video state it keeps and the listener sets it sends events to.
package unnamed;

public final class PlayerImpl {
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
    public final AnalyticsDispatcher videoListener = analytics;
    public final AnalyticsDispatcher listeners = new AnalyticsDispatcher();
    public VideoDimensions videoSize;
    public TrackFormat videoFormat;
}
