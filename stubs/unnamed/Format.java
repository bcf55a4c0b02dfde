// Stand-in for Media3's Format as a type (the base of bq0, TrackFormat, SampleFormat, VideoFormat).
package unnamed;

public class Format {
}
