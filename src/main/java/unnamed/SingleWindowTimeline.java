/*
 * Timeline with one window and one period describing a single media item as a placeholder. The
 * only period is identified by DummyUid.UID, and the window's times are left at the "unset"
 * sentinel.
 */
package unnamed;

public final class SingleWindowTimeline extends PlaybackTimeline {
    public final PlayableItem mediaItem;

    public SingleWindowTimeline(PlayableItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Only the exact DummyUid.UID object matches, at index 0; anything else gives -1.
        return obj == DummyUid.UID ? 0 : -1;
    }

    @Override
    public final PeriodHolder getPeriod(int i, PeriodHolder periodHolder, boolean z) {
        // The id and uid are filled only when z is true; otherwise both are null. The duration is
        // the unset sentinel.
        Integer numValueOf = z ? 0 : null;
        Object obj = z ? DummyUid.UID : null;
        periodHolder.set(numValueOf, obj, 0, -9223372036854775807L, 0L, true);
        return periodHolder;
    }

    @Override
    public final int getPeriodCount() {
        return 1;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        // There is only one period, so i is ignored.
        return DummyUid.UID;
    }

    @Override
    public final WindowHolder getWindow(int i, WindowHolder windowHolder, long j) {
        windowHolder.set(this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0L);
        // The window is flagged as a placeholder after set.
        windowHolder.isPlaceholder = true;
        return windowHolder;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }
}
