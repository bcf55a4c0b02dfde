// Stand-in for Guava's Lists.TransformingRandomAccessList (com.google.common.collect): a live view of fromList with
// function applied to each element.
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.Function;

/**
 * Without Guava's remove(int) override, AbstractList's remove(index) throws
 * UnsupportedOperationException here.
 */
public final class TransformedList extends AbstractList implements RandomAccess {
    public final List fromList;
    public final Function function;

    public TransformedList(List fromList, Function function) {
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public Object get(int index) {
        return this.function.apply(this.fromList.get(index));
    }

    @Override
    public int size() {
        return this.fromList.size();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, this.fromList.listIterator(index), 0);
    }
}
