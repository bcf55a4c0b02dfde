// Stand-in for Media3's Timeline.Period; set() also resets the ad state to PeriodInfo.DEFAULT.
package unnamed;

public final class PeriodHolder {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public boolean isPlaceholder;
    public PeriodInfo adPlaybackState = PeriodInfo.DEFAULT;

    public PeriodHolder set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.isPlaceholder = isPlaceholder;
        this.adPlaybackState = PeriodInfo.DEFAULT;
        return this;
    }
}
