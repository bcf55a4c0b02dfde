// Stand-in for kotlin.io's LinesSequence (BufferedReader.lineSequence()), R8-merged by kind under an obfuscated name.
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class g91 implements Sequence<String> {
    public final Object reader;

    public g91(int kind, Object reader) {
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return kotlin.io.TextStreamsKt.lineSequence((BufferedReader) reader).iterator();
    }
}
