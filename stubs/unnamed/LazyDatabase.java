// Stand-in for firebase-components' Lazy: creates its value once, on first get().
package unnamed;

public final class LazyDatabase {
    private DatabaseFactory factory;
    private volatile Object value;

    public LazyDatabase(DatabaseFactory factory) {
        this.factory = factory;
    }

    public Object get() {
        Object v = value;
        if (v == null) {
            synchronized (this) {
                v = value;
                if (v == null) {
                    v = factory.get();
                    value = v;
                    factory = null;
                }
            }
        }
        return v;
    }
}
