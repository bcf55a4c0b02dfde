// Stand-in for Media3's Format.Builder: a id, l containerMimeType, m sampleMimeType, d language, E channelCount,
// F sampleRate, f roleFlags, i peakBitrate, h averageBitrate (-1 is NO_VALUE).
package unnamed;

public final class FormatBuilder {
    public String a;
    public String l;
    public String m;
    public String d;
    public int E = -1;
    public int F = -1;
    public int f;
    public int i = -1;
    public int h = -1;
}
