// Stand-in for Media3's ExoPlayerImpl.ComponentListener: the player it belongs to.
package unnamed;

public final class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
