// Stand-in for Media3's Id3Frame under a second name; the same class as FrameBase.
package unnamed;

public abstract class AbstractKey extends FrameBase {
    public AbstractKey(String id) {
        super(id);
    }
}
