// Stand-in for Media3's Format (also the base of TrackFormat, SampleFormat, VideoFormat), built from a
// FormatBuilder. AudioElementaryReader reads F channelCount, G sampleRate, n sampleMimeType.
package unnamed;

public class Format {
    public final String id;
    public final String containerMimeType;
    public final String n;
    public final String language;
    public final int F;
    public final int G;
    public final int roleFlags;
    public final int peakBitrate;
    public final int averageBitrate;

    public Format() {
        this(new FormatBuilder());
    }

    public Format(FormatBuilder builder) {
        this.id = builder.a;
        this.containerMimeType = builder.l;
        this.n = builder.m;
        this.language = builder.d;
        this.F = builder.E;
        this.G = builder.F;
        this.roleFlags = builder.f;
        this.peakBitrate = builder.i;
        this.averageBitrate = builder.h;
    }
}
