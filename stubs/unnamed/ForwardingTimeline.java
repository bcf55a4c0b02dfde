// Stand-in for Media3's ForwardingTimeline; kind 0 is ProgressiveMediaSource's wrapper that marks the window
// and period as placeholders.
package unnamed;

public final class ForwardingTimeline extends Timeline {
    public final Timeline timeline;
    public final int kind;

    public ForwardingTimeline(Timeline timeline, int kind) {
        this.timeline = timeline;
        this.kind = kind;
    }

    @Override
    public int getWindowCount() {
        return timeline.getWindowCount();
    }

    @Override
    public WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs) {
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        if (kind == 0) window.isPlaceholder = true;
        return window;
    }

    @Override
    public int getPeriodCount() {
        return timeline.getPeriodCount();
    }

    @Override
    public PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        if (kind == 0) period.isPlaceholder = true;
        return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return timeline.getIndexOfPeriod(uid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return timeline.getUidOfPeriod(periodIndex);
    }
}
