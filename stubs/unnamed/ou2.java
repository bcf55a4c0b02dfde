// Stand-in for Guava's UnmodifiableIterator (com.google.common.collect), under its obfuscated name.
package unnamed;

import java.util.Iterator;

public abstract class ou2 implements Iterator {
    public final int kind;

    public ou2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
