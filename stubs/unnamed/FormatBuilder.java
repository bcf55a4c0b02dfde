// Stand-in for Media3's Format.Builder, its values as fields (-1 is NO_VALUE).
package unnamed;

public final class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public String language;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int roleFlags;
    public int peakBitrate = -1;
    public int averageBitrate = -1;
}
