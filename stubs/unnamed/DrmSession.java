// Stand-in for Media3's DrmSession: y is release (reference counted).
package unnamed;

public class DrmSession {
    public int referenceCount = 1;

    public void y(MediaSourceEventDispatcher eventDispatcher) {
        if (referenceCount > 0) referenceCount--;
    }
}
