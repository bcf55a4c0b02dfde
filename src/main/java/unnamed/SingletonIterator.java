package unnamed;

/**
 * Yields value exactly once. A second next() calls g51.k() and returns null if that call returns.
 */
public final class SingletonIterator extends ou2 {
    public boolean done;
    public final Object value;

    public SingletonIterator(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            g51.k();
            return null;
        }

        this.done = true;
        return this.value;
    }
}
