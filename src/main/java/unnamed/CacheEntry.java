/*
 * Pairs a CacheKey with an int size, both fixed at construction, next to a static ObjectPool built
 * with 15.
 */
package unnamed;

public final class CacheEntry {
    public static final ObjectPool POOL = new ObjectPool(15);
    public final CacheKey key;
    public final int size;

    public CacheEntry(CacheKey cacheKey, int size) {
        this.key = cacheKey;
        this.size = size;
    }

}
