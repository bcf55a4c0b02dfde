// Stand-in for kotlin.collections.EmptyList under its obfuscated name: p is the one instance.
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class fd0 extends AbstractList<Object> implements RandomAccess, Serializable {
    public static final fd0 p = new fd0();

    private fd0() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
