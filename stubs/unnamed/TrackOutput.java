// Stand-in for Media3's TrackOutput that keeps what it is given.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TrackOutput {
    public final int id;
    public final int type;
    public Format format;
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    /** One entry per sample: {timeUs, flags, size, offset}. */
    public final List<long[]> samples = new ArrayList<>();

    public TrackOutput(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void format(Format format) {
        this.format = format;
    }

    public void sampleData(int length, ParsableByteArray source) {
        byte[] bytes = new byte[length];
        source.readBytes(bytes, 0, length);
        data.write(bytes, 0, length);
    }

    /**
     * cryptoData is ignored, so encrypted samples keep no crypto information.
     */
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        samples.add(new long[] {timeUs, flags, size, offset});
    }
}
