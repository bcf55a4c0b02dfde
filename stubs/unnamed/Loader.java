// Stand-in for Media3's Loader: G is release(ReleaseCallback).
package unnamed;

public class Loader {
    public boolean released;

    public void G(ProgressiveMediaPeriod callback) {
        released = true;
    }
}
