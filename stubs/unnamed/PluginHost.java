// Stand-in for kotlin-stdlib's Intrinsics.areEqual and AbstractList.checkElementIndex under another holder name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PluginHost {
    private PluginHost() {
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
