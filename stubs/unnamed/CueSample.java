// Stand-in for Media3 SubtitleExtractor's Sample: the time and the encoded cues.
package unnamed;

public final class CueSample {
    public final long timeUs;
    public final byte[] data;

    public CueSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
