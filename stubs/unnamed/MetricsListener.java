// Stand-in for Media3's MediaMetricsListener (the fields its analytics lambdas update), under its app-given name.
package unnamed;

public class MetricsListener {
    public PlaybackError pendingError;
    public int droppedFrames;
    public int playedFrames;
    public int errorDataType;
}
