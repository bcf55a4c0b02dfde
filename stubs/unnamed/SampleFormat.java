// Stand-in for Media3's Format under a third name (the format a sample stream hands out).
package unnamed;

public class SampleFormat extends Format {
}
