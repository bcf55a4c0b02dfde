// Stand-in for video_player's player holder: the ExoPlayer and the event sink its listener writes to.
package unnamed;

public final class PlayerHost {
    public final VideoPlayer player;
    public Object replies;

    public PlayerHost(VideoPlayer player) {
        this.player = player;
    }
}
