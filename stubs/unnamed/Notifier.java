// Stand-in for Media3's MediaPeriod.Callback (onContinueLoadingRequested).
package unnamed;

public interface Notifier {
    void notifyPlayer(VideoPlayer player);
}
