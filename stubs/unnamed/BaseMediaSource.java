// Stand-in for Media3's BaseMediaSource: callers prepare and release it, and hear each timeline it publishes.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public abstract class BaseMediaSource implements Requester {
    public final ArrayList<BiConsumer<BaseMediaSource, Timeline>> callers = new ArrayList<>();
    public final MediaSourceEventDispatcher mediaSourceEvents = new MediaSourceEventDispatcher(new CopyOnWriteArrayList(), 0, null);
    public final MediaSourceEventDispatcher eventSource = new MediaSourceEventDispatcher(new CopyOnWriteArrayList(), 0, null);
    public Object sourceListener;
    public Timeline publishedTimeline;

    /**
     * No looper check and no enabled or disabled callers here, unlike Media3's prepareSource.
     */
    public final void prepareSource(BiConsumer<BaseMediaSource, Timeline> caller, TransferListener transferListener, Object playerId) {
        callers.add(caller);
        if (callers.size() == 1) {
            sourceListener = playerId;
            prepareSourceInternal(transferListener);
        } else if (publishedTimeline != null) {
            caller.accept(this, publishedTimeline);
        }
    }

    public final void releaseSource(BiConsumer<BaseMediaSource, Timeline> caller) {
        callers.remove(caller);
        if (callers.isEmpty()) {
            publishedTimeline = null;
            sourceListener = null;
            releaseSourceInternal();
        }
    }

    public final MediaSourceEventDispatcher a(MediaPeriodId id) {
        return new MediaSourceEventDispatcher(mediaSourceEvents.listeners, 0, id);
    }

    public final void notifySourceInfoRefreshed(Timeline timeline) {
        publishedTimeline = timeline;
        for (BiConsumer<BaseMediaSource, Timeline> caller : new ArrayList<>(callers)) caller.accept(this, timeline);
    }

    public abstract MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    public abstract MediaItem getTimeline();

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    public abstract void releaseSourceInternal();

    public abstract void setTimeline(MediaItem mediaItem);
}
