// Stand-in for Media3's list of Cues (ImmutableList<Cue>): the cue texts in order.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class CueList extends ArrayList<String> {
    public CueList(Collection<String> texts) {
        super(texts);
    }
}
