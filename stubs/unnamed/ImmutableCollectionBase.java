// Stand-in for Guava's ImmutableList (com.google.common.collect): a read-only list over an internal array.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableCollectionBase extends AbstractList {
    // Copies the elements into dst from offset; returns the index after the last one copied.
    public abstract int copyInto(int offset, Object[] dst);

    public abstract Object[] internalArray();

    public abstract int internalArrayLength();

    public abstract int internalArrayOffset();

    public abstract boolean isPartialView();
}
