// Stand-in for kotlin.collections.ArrayDeque (first-in first-out), with its size as a public field.
package unnamed;

import java.util.ArrayDeque;
import java.util.NoSuchElementException;

public class ArrayQueue {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    public int size;

    public final void addLast(Object item) {
        items.addLast(item);
        size++;
    }

    public final Object removeFirst() {
        if (size == 0) throw new NoSuchElementException("ArrayDeque is empty.");
        size--;
        return items.removeFirst();
    }

    public final boolean isEmpty() {
        return size == 0;
    }

    public final void clear() {
        items.clear();
        size = 0;
    }
}
