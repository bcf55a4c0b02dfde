// Stand-in for Media3's ExtractorsFactory as a type.
package unnamed;

public interface DrmTarget {
}
