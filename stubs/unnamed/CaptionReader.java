// Stand-in for Media3's SeiReader / UserDataReader: the closed-caption track outputs the CEA-608/708 bytes go to.
package unnamed;

public final class CaptionReader {
    public final Output[] outputs;

    public CaptionReader(Output[] outputs) {
        this.outputs = outputs;
    }

    // Media3's TrackOutput, as far as caption data needs it.
    public interface Output {
        void sampleData(ParsableByteArray data, int length);

        void sampleMetadata(long timeUs, int flags, int size, int offset);
    }
}
