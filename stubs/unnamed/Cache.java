// Stand-in for Room's EntityInsertAdapter as R8 merged it; kind 1 is PreferenceDao_Impl's Preference adapter.
package unnamed;

public final class Cache {
    public final int kind;

    public Cache(int kind) {
        this.kind = kind;
    }
}
