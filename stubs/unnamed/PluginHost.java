// Stand-in for kotlin-stdlib's AbstractList.checkElementIndex (internal to kotlin-stdlib), under another holder name.
package unnamed;

public final class PluginHost {
    private PluginHost() {
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
