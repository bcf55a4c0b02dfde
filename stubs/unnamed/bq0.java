// Stand-in for Media3's Format built from aq0: F channelCount, G sampleRate, n sampleMimeType.
package unnamed;

public class bq0 extends Format {
    public final String id;
    public final String containerMimeType;
    public final String n;
    public final String language;
    public final int F;
    public final int G;
    public final int roleFlags;
    public final int peakBitrate;
    public final int averageBitrate;

    public bq0(aq0 builder) {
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
