// Stand-in for an R8-merged ListenerSet.Event lambda carrying an event time and a value (onVideoDisabled: counters).
package unnamed;

public final class PairedEventAction extends AnalyticsEventAction {
    public final AnalyticsEventTime eventTime;
    public final Object value;

    public PairedEventAction(AnalyticsEventTime eventTime, DecoderCounterSet value, int kind) {
        super(kind);
        this.eventTime = eventTime;
        this.value = value;
    }
}
