// Stand-in for Media3's SinglePeriodTimeline: one window, one period of the given duration.
package unnamed;

public final class SinglePeriodTimeline extends Timeline {
    private static final Object UID = new Object();
    public final long durationUs;
    public final boolean isSeekable;
    public final boolean isLive;
    public final MediaItem mediaItem;

    public SinglePeriodTimeline(long durationUs, boolean isSeekable, boolean isLive, MediaItem mediaItem) {
        this.durationUs = durationUs;
        this.isSeekable = isSeekable;
        this.isLive = isLive;
        this.mediaItem = mediaItem;
    }

    @Override
    public int getWindowCount() {
        return 1;
    }

    @Override
    public WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
        if (windowIndex != 0) throw new IndexOutOfBoundsException();
        // The projection argument is ignored and isDynamic is always false, whereas Media3 passes
        // its isDynamic flag and projects the default position for live windows.
        return window.set(mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                isSeekable, false, isLive ? mediaItem : null, 0L, durationUs, 0, 0L);
    }

    @Override
    public int getPeriodCount() {
        return 1;
    }

    @Override
    public PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        if (periodIndex != 0) throw new IndexOutOfBoundsException();
        return period.set(null, setIds ? UID : null, 0, durationUs, 0L, false);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return UID.equals(uid) ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        if (periodIndex != 0) throw new IndexOutOfBoundsException();
        return UID;
    }
}
