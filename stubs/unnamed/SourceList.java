// Stand-in for Guava's ImmutableCollection (com.google.common.collect) as a view's source.
package unnamed;

public interface SourceList {
    boolean isPartial();

    int size();
}
