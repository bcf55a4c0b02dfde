// Stand-in for Media3's ExtractorOutput: s(id, type) gives the track output for an id, made once.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExtractorOutput {
    public final Map<Integer, TrackOutput> tracks = new LinkedHashMap<>();

    public TrackOutput s(int id, int type) {
        TrackOutput track = tracks.get(id);
        if (track == null) {
            track = new TrackOutput(id, type);
            tracks.put(id, track);
        }
        return track;
    }
}
