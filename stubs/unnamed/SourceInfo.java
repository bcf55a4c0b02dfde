// Stand-in for Media3's SeekMap: isIncomplete is isEstimated, isDynamic is isSeekable.
package unnamed;

public class SourceInfo {
    public final boolean estimated;
    public final boolean seekable;

    public SourceInfo(boolean estimated, boolean seekable) {
        this.estimated = estimated;
        this.seekable = seekable;
    }

    public boolean isIncomplete() {
        return estimated;
    }

    public boolean isDynamic() {
        return seekable;
    }
}
