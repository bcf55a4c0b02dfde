// Stand-in for Guava's ImmutableList (com.google.common.collect), under another name: a read-only list.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractReadOnlyList extends AbstractList implements SourceList {
    @Override
    public abstract boolean isPartial();
}
