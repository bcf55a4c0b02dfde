/*
 * A ListIterator over a transformed list that passes each element read through the source list's
 * function. Mode 0 takes the function from a TransformedList and any other mode from a
 * LazyTransformedList. Index queries go straight to the wrapped iterator, while add and set always
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends TransformingIterator implements ListIterator {
    public final int mode;
    public final AbstractList source;

    public MappingListIterator(AbstractList source, ListIterator listIterator, int mode) {
        super(listIterator);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object transform(Object element) {
        // source is cast on every call, so a mode that does not match source's actual class throws
        // ClassCastException the first time an element is read.
        switch(this.mode) {
            case 0: {
                TransformedList list = (TransformedList)this.source;
                return list.function.apply(element);
            }
            default: {
                LazyTransformedList list = (LazyTransformedList)this.source;
                return list.function.apply(element);
            }
        }
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator)this.backingIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator)this.backingIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        // Walking backward applies the same mapping, so previous also returns transformed
        // elements.
        return this.transform(((ListIterator)this.backingIterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator)this.backingIterator).previousIndex();
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
