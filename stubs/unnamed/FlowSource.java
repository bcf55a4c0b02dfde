// Stand-in for DataStore's Preferences.Key (androidx.datastore.preferences.core): a named key.
package unnamed;

public final class FlowSource {
    public final String name;

    public FlowSource(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FlowSource && ((FlowSource) o).name.equals(this.name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
