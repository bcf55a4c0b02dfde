// Stand-in for Guava's Lists.TransformingSequentialList (com.google.common.collect): a live sequential view of
// fromList with function applied to each element.
package unnamed;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Function;

public final class LazyTransformedList extends AbstractSequentialList {
    public final List fromList;
    public final Function function;

    public LazyTransformedList(List fromList, Function function) {
        this.fromList = fromList;
        this.function = function;
    }

    @Override
    public int size() {
        return this.fromList.size();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new MappingListIterator(this, this.fromList.listIterator(index), 1);
    }
}
