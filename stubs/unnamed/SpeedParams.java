// Stand-in for Media3's PlaybackParameters, under its app-given name.
package unnamed;

public class SpeedParams {
}
