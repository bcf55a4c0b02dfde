// Stand-in for Media3's Format under a second name.
package unnamed;

public class TrackFormat extends Format {
}
