// Stand-in for Media3's MediaItem: b is its LocalConfiguration.
package unnamed;

public class MediaItem {
    public final LocalConfiguration b;

    public MediaItem(LocalConfiguration localConfiguration) {
        this.b = localConfiguration;
    }
}
