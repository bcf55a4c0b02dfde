// Stand-in for Media3's VideoRendererEventListener.EventDispatcher: listener is the player's component listener.
package unnamed;

public final class VideoEventDispatcher {
    public final ComponentListener listener;

    public VideoEventDispatcher(ComponentListener listener) {
        this.listener = listener;
    }
}
