// Stand-in for Media3's Format (also the base of TrackFormat, SampleFormat, VideoFormat), built from a
// FormatBuilder.
package unnamed;

public class Format {
    public final String id;
    public final String containerMimeType;
    public final String sampleMimeType;
    public final String language;
    public final int channelCount;
    public final int sampleRate;
    public final int roleFlags;
    public final int peakBitrate;
    public final int averageBitrate;

    public Format() {
        this(new FormatBuilder());
    }

    public Format(FormatBuilder builder) {
        this.id = builder.id;
        this.containerMimeType = builder.containerMimeType;
        this.sampleMimeType = builder.sampleMimeType;
        // Media3 normalizes the language code here; this stub keeps it as given.
        this.language = builder.language;
        this.channelCount = builder.channelCount;
        this.sampleRate = builder.sampleRate;
        this.roleFlags = builder.roleFlags;
        this.peakBitrate = builder.peakBitrate;
        this.averageBitrate = builder.averageBitrate;
    }
}
