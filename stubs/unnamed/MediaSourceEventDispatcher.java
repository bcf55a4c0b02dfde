// Stand-in for Media3's MediaSourceEventListener.EventDispatcher / DrmSessionEventListener.EventDispatcher.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only fields are kept here, while Media3's EventDispatcher also notifies listeners.
 */
public final class MediaSourceEventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodId mediaPeriodId;

    public MediaSourceEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
