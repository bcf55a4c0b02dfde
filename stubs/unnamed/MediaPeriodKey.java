// Stand-in for Media3's MediaSource.MediaPeriodId under a second name.
package unnamed;

public final class MediaPeriodKey extends MediaPeriodId {
    public MediaPeriodKey(Object periodUid, long windowSequenceNumber) {
        super(periodUid, windowSequenceNumber);
    }
}
