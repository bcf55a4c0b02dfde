// Stand-in for datatransport's client-metrics reset step: the event store it works on.
package unnamed;

public final class MetricsTask {
    public final Object store;

    public MetricsTask(Object store) {
        this.store = store;
    }
}
