// Stand-in for Media3's MaskingMediaSource.MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID.
package unnamed;

public final class DummyUid {
    public static final Object UID = new Object();

    private DummyUid() {
    }
}
