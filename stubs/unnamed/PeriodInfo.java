// Stand-in for Media3's AdPlaybackState: DEFAULT is NONE (no ads).
package unnamed;

public final class PeriodInfo {
    public static final PeriodInfo DEFAULT = new PeriodInfo();
}
