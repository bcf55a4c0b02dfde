// Stand-in for an unidentified library object pool: its capacity.
package unnamed;

public final class ObjectPool {
    public final int capacity;

    public ObjectPool(int capacity) {
        this.capacity = capacity;
    }
}
