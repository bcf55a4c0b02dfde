// Stand-in for Media3's AnalyticsListener.EventTime: the period an event belongs to.
package unnamed;

public final class AnalyticsEventTime {
    public final MediaPeriodId mediaPeriodId;

    public AnalyticsEventTime(MediaPeriodId mediaPeriodId) {
        this.mediaPeriodId = mediaPeriodId;
    }
}
