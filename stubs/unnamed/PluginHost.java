// Stand-in for kotlin-stdlib's Intrinsics.areEqual and AbstractList.checkElementIndex under another holder name.
package unnamed;

public final class PluginHost {
    private PluginHost() {
    }

    public static boolean equals(Object first, Object second) {
        return d21.a(first, second);
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
