/*
 * List view that reports the size and partial state of the SourceList it wraps by asking that list
 * each time.
 */
package unnamed;

public final class ReadOnlyListView extends AbstractReadOnlyList {
    public final SourceList source;

    public ReadOnlyListView(SourceList sourceList) {
        this.source = sourceList;
    }

    @Override
    public final Object get(int i) {
        throw null;
    }

    @Override
    public final boolean isPartial() {
        return this.source.isPartial();
    }

    @Override
    public final int size() {
        return this.source.size();
    }
}
