// Stand-in for the ListenerSet.Event lambda of ExoPlayerImpl's onVideoSizeChanged.
package unnamed;

public final class VideoSizeEvent {
    public final VideoDimensions videoSize;

    public VideoSizeEvent(VideoDimensions videoSize) {
        this.videoSize = videoSize;
    }
}
