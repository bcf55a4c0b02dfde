// Stand-in for Media3's ExoPlayerImpl (its playback info holding the current media metadata), under its app-given name.
package unnamed;

public class PlayerHolder {
    public Player player = new Player();

    public static class Player {
        public MediaInfo mediaInfo;
    }
}
