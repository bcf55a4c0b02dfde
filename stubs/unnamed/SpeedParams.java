// Stand-in for Media3's PlaybackParameters, under its obfuscated name.
package unnamed;

public class SpeedParams {
}
