// Stand-in for video_player's ExoPlayerEventListener: the player and the host whose replies get the events.
package unnamed;

public abstract class PlayerListener {
    public final Object player;
    public final PlayerHost owner;

    public PlayerListener(PlayerHost host, ReplySender replies) {
        this.player = host.player;
        this.owner = host;
        host.replies = replies;
    }

    public abstract void onVideoSizeChanged();
}
