// Stand-in for Media3's Timeline: windows and periods.
package unnamed;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract WindowHolder getWindow(int windowIndex, WindowHolder window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);
}
