// Stand-in for Media3's MediaItem under a second name.
package unnamed;

public final class PlayableItem extends MediaItem {
    public PlayableItem(LocalConfiguration localConfiguration) {
        super(localConfiguration);
    }
}
