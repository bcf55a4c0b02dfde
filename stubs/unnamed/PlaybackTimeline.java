// Stand-in for Media3's Timeline under a second name.
package unnamed;

public abstract class PlaybackTimeline extends Timeline {
}
