// Stand-in for kotlin's ConstrainedOnceSequence (Sequence.constrainOnce()), under an obfuscated name.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class gx implements Sequence<String> {
    private final Sequence<String> once;

    public gx(Sequence<String> sequence) {
        this.once = kotlin.sequences.SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator<String> iterator() {
        return once.iterator();
    }
}
