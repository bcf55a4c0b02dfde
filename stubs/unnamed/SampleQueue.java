// Stand-in for Media3's SampleQueue: k discardToEnd; h its DRM session, e the DRM event dispatcher, g the format
// that session was acquired for.
package unnamed;

public class SampleQueue {
    public int writeIndex;
    public int readIndex;
    public DrmSession h;
    public MediaSourceEventDispatcher e;
    public Format g;

    public void k() {
        readIndex = writeIndex;
    }
}
