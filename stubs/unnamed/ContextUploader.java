// Stand-in for datatransport's WorkInitializer: the event store and the work scheduler.
package unnamed;

public final class ContextUploader {
    public final Object store;
    public final Object scheduler;

    public ContextUploader(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
