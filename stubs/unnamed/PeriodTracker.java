// Stand-in for Media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker: the playing and reading periods.
package unnamed;

public final class PeriodTracker {
    public Object playingPeriod;
    public Object readingPeriod;
}
