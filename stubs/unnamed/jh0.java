// Stand-in for Media3's ExtractorOutput: s(id, type) gives the track output for an id, made once.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class jh0 {
    public final Map<Integer, iq2> tracks = new LinkedHashMap<>();

    public iq2 s(int id, int type) {
        iq2 track = tracks.get(id);
        if (track == null) {
            track = new iq2(id, type);
            tracks.put(id, track);
        }
        return track;
    }
}
