// Stand-in for Media3's SubtitleExtractor: every parsed sample, the seek time, and the samples written to its
// track output (in order).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CueSampleQueue {
    public final List<CueSample> samples = new ArrayList<>();
    public final List<CueSample> written = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;

    public void writeSample(CueSample sample) {
        written.add(sample);
    }
}
