// Stand-in for an R8-merged ListenerSet.Event lambda of DefaultAnalyticsCollector, picked by kind.
package unnamed;

public class AnalyticsEventAction {
    public final int kind;

    public AnalyticsEventAction(int kind) {
        this.kind = kind;
    }
}
