// Stand-in for an unidentified library type (a CacheEntry's key), type only.
package unnamed;

public interface CacheKey {
}
