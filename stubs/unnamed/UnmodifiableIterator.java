// Stand-in for Guava's UnmodifiableIterator (com.google.common.collect).
package unnamed;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    public final int kind;

    public UnmodifiableIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
