// Stand-in for Media3's DefaultAnalyticsCollector and ListenerSet: events go to every listener with their id.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public final class AnalyticsDispatcher {
    public final CopyOnWriteArrayList<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<>();
    public final PeriodTracker periodTracker = new PeriodTracker();

    public AnalyticsEventTime readingEventTime() {
        return new AnalyticsEventTime((MediaPeriodId) periodTracker.readingPeriod);
    }

    public AnalyticsEventTime eventTimeFor(MediaPeriodKey periodId) {
        return new AnalyticsEventTime(periodId);
    }

    public void sendEvent(AnalyticsEventTime eventTime, int eventId, Object event) {
        // The event time is dropped here; Media3 records it under the event id and passes it to
        // each listener.
        sendEvent(eventId, event);
    }

    public void sendEvent(int eventId, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) listener.accept(eventId, event);
    }

    public void onVideoEvent(VideoEvent event) {
        sendEvent(readingEventTime(), event.eventId, event);
    }
}
