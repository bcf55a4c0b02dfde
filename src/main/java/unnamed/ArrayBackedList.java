/*
 * Holds list elements in the first length slots of an array and serves them by index or copies
 * them out in bulk. The array is always read from offset 0 and is never reported as a partial
 * view, so length alone bounds the valid elements.
 */
package unnamed;

import java.util.Objects;

/**
 * An immutable array-based list implementation.
 */
public final class ArrayBackedList extends ImmutableCollectionBase {

    public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);

    public final transient Object[] elements;
    public final transient int length;

    /**
     * length may be smaller than elements.length; size, get and copyInto use only the first length
     * slots.
     */
    public ArrayBackedList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public int copyInto(int offset, Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        System.arraycopy(source, 0, target, offset, count);
        return offset + count;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalArrayLength() {
        return this.length;
    }

    @Override
    public Object get(int index) {
        PluginHost.checkIndex(index, this.length);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public int internalArrayOffset() {
        return 0;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return this.length;
    }
}
