/*
 * Wraps a sequence so that it can be iterated only once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence
implements ItemSequence {
    public final AtomicReference source;

    public OnceSequence(ItemSequence sequence) {
        this.source = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        AtomicReference atomicReference = this.source;
        // getAndSet clears the reference atomically, so only one caller receives the iterator,
        // even among concurrent callers; every later call throws IllegalStateException.
        ItemSequence current = (ItemSequence)atomicReference.getAndSet(null);
        if (current != null) {
            return current.iterator();
        }
        throw new IllegalStateException("This sequence can be consumed only once.");
    }
}
