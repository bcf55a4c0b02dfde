package unnamed;

/**
 * Yields value exactly once. A second next() calls Errors.noSuchElement() and returns null if that call returns.
 */
public final class SingletonIterator extends UnmodifiableIterator {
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
            Errors.noSuchElement();
            return null;
        }

        this.done = true;
        return this.value;
    }
}
