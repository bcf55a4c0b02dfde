// Stand-in for Media3's MediaSource.MediaPeriodId.
package unnamed;

/**
 * Lacks Media3's ad-group and ad indices.
 */
public class MediaPeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }
}
