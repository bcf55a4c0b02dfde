// Stand-in for Media3's Allocator as a type, and (kind 11) the R8 lambda of ProgressiveMediaExtractor.Factory
// holding its ExtractorsFactory.
package unnamed;

public class Allocator {
    public final int kind;
    public final DrmTarget target;

    public Allocator(int kind, DrmTarget target) {
        this.kind = kind;
        this.target = target;
    }
}
