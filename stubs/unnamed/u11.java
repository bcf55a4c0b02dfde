// Stand-in for kotlin's IntProgressionIterator under its obfuscated name: r = hasNext.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class u11 implements Iterator<Integer> {
    private final int step;
    private final int finalElement;
    public boolean r;
    private int next;

    public u11(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.r = step > 0 ? first <= last : first >= last;
        this.next = r ? first : last;
    }

    @Override
    public boolean hasNext() {
        return r;
    }

    public int nextInt() {
        int value = next;
        if (value == finalElement) {
            if (!r) {
                throw new NoSuchElementException();
            }
            r = false;
        } else {
            next += step;
        }
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
