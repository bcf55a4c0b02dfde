/*
 * Media source that exposes one progressive period for its MediaItem. prepareSourceInternal stores
 * the transfer listener, sets up the DRM session manager on the calling thread's Looper and
 * publishes a first timeline. createPeriod builds a ProgressiveMediaPeriod from a new data source
 * and the item's local configuration, and releasePeriod takes one apart. onSourceInfoRefreshed
 * records a new position, dynamic and placeholder state and republishes a SinglePeriodTimeline
 * only when something changed.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SinglePeriodMediaSource extends BaseMediaSource {
    public final DataSourceFactory dataSourceFactory;
    public final CallbackDispatcher drmProvider;
    public final DrmSessionManager drmSessionManager;
    public final Format eventDispatcher;
    public boolean isDynamic;
    public boolean isPlaceholder;
    /**
     * Starts at -9223372036854775807, the same value onSourceInfoRefreshed treats as "keep the
     * current position".
     */
    public long lastPositionUs;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public boolean pendingRefresh;
    public TransferListener transferListener;
    public MediaItem timeline;
    public boolean lastLoadCompleted;

    public SinglePeriodMediaSource(MediaItem mediaItem, DataSourceFactory dataSourceFactory, CallbackDispatcher callbackDispatcher, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, Format format) {
        this.timeline = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.drmProvider = callbackDispatcher;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.eventDispatcher = format;
        // Stays true until the first onSourceInfoRefreshed, and while it is true,
        // refreshSourceInfo wraps the timeline in a ForwardingTimeline.
        this.pendingRefresh = true;
        this.lastPositionUs = -9223372036854775807L;
    }

    @Override
    public final MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j) {
        DataSource dataSource = this.dataSourceFactory.createDataSource();
        TransferListener transferListener = this.transferListener;
        // The listener exists only after prepareSourceInternal has run, so a period created
        // earlier gets a data source without it.
        if (transferListener != null) {
            dataSource.D(transferListener);
        }
        LocalConfiguration localConfiguration = getTimeline().b;
        // The item must have a b value; getClass throws NullPointerException when it is null.
        localConfiguration.getClass();
        // Reading the static field makes sure ProgressiveMediaPeriod is initialized.
        Object periodDefaults = ProgressiveMediaPeriod.f0;
        Uri uri = localConfiguration.a;
        this.sourceListener.getClass();
        DrmTarget drmTarget = (DrmTarget) this.drmProvider.target;
        // The Allocator built here is separate from the allocator argument, which is passed on
        // further down.
        Allocator defaultAllocator = new Allocator(11, drmTarget);
        CopyOnWriteArrayList listeners = this.eventSource.listeners;
        // Two dispatchers go to the period: one over eventSource's listener list with index 0 and
        // mediaPeriodId, the other from a(mediaPeriodId).
        MediaSourceEventDispatcher mediaSourceEventDispatcher = new MediaSourceEventDispatcher(listeners, 0, mediaPeriodId);
        MediaSourceEventDispatcher mediaSourceEventDispatcher2 = a(mediaPeriodId);
        // The configuration's f value is converted with TimeUtils.toMicros and passed as the start
        // position.
        long startPositionUs = TimeUtils.toMicros(localConfiguration.f);
        return new ProgressiveMediaPeriod(uri, dataSource, defaultAllocator, this.drmSessionManager, mediaSourceEventDispatcher, this.loadErrorHandlingPolicy, mediaSourceEventDispatcher2, this, allocator, this.eventDispatcher, startPositionUs, null);
    }

    @Override
    public final synchronized MediaItem getTimeline() {
        return this.timeline;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override
    public final void prepareSourceInternal(TransferListener transferListener) {
        DrmSessionManager drmSessionManager;
        this.transferListener = transferListener;
        // Must run on a thread with a Looper, since getClass throws NullPointerException when
        // myLooper returns null.
        Looper looperMyLooper = Looper.myLooper();
        looperMyLooper.getClass();
        this.sourceListener.getClass();
        drmSessionManager = this.drmSessionManager;
        drmSessionManager.b(looperMyLooper, this.sourceListener);
        drmSessionManager.c();
        // Publishes at once with the defaults: position unset, not dynamic, not placeholder, and
        // wrapped because pendingRefresh is still true.
        refreshSourceInfo();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        SampleQueue sampleQueue;
        ProgressiveMediaPeriod progressiveMediaPeriod = (ProgressiveMediaPeriod) mediaPeriod;
        // Sample queues are handled only when M is set; each queue with a non-null h has y called
        // with its e, then h and g are cleared.
        if (progressiveMediaPeriod.M) {
            SampleQueue[] sampleQueueArr = progressiveMediaPeriod.J;
            int length = sampleQueueArr.length;
            for (int i = 0; i < length; i++) {
                sampleQueue = sampleQueueArr[i];
                sampleQueue.k();
                DrmSession drmSession = sampleQueue.h;
                if (drmSession != null) {
                    drmSession.y(sampleQueue.e);
                    sampleQueue.h = null;
                    sampleQueue.g = null;
                }
            }
        }
        progressiveMediaPeriod.A.G(progressiveMediaPeriod);
        // removeCallbacksAndMessages(null) drops every queued callback and message on F.
        progressiveMediaPeriod.F.removeCallbacksAndMessages(null);
        progressiveMediaPeriod.G = null;
        progressiveMediaPeriod.e0 = true;
    }

    @Override
    public final void releaseSourceInternal() {
        this.drmSessionManager.release();
    }

    @Override
    public final synchronized void setTimeline(MediaItem mediaItem) {
        this.timeline = mediaItem;
    }

    public final void refreshSourceInfo() {
        // Builds the timeline from the stored fields and the current MediaItem.
        Timeline singlePeriodTimeline = new SinglePeriodTimeline(this.lastPositionUs, this.isDynamic, this.isPlaceholder, getTimeline());
        if (this.pendingRefresh) {
            singlePeriodTimeline = new ForwardingTimeline(singlePeriodTimeline, 0);
        }
        notifySourceInfoRefreshed(singlePeriodTimeline);
    }

    /**
     * After a complete load, later incomplete info is ignored. For example, a complete update
     * followed by an incomplete one returns early and keeps lastLoadCompleted true.
     */
    public final void onSourceInfoRefreshed(long j, SourceInfo sourceInfo, boolean z) {
        if (this.lastLoadCompleted && sourceInfo.isIncomplete()) {
            return;
        }
        this.lastLoadCompleted = !sourceInfo.isIncomplete();
        // An unset j keeps the stored position, so only the dynamic or placeholder state can
        // change in that call.
        if (j == -9223372036854775807L) {
            j = this.lastPositionUs;
        }
        boolean dynamic = sourceInfo.isDynamic();
        // The first call always publishes because pendingRefresh is true. Later calls publish only
        // on a change: with the same j, dynamic and placeholder values nothing is sent, while a
        // new j of 5000000 is stored and republished.
        if (this.pendingRefresh || this.lastPositionUs != j || this.isDynamic != dynamic || this.isPlaceholder != z) {
            this.lastPositionUs = j;
            this.isDynamic = dynamic;
            this.isPlaceholder = z;
            this.pendingRefresh = false;
            refreshSourceInfo();
        }
    }
}
