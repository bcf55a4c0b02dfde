// Stand-in for Media3's Id3Frame: the frame id.
package unnamed;

public abstract class FrameBase {
    public final String id;

    public FrameBase(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
