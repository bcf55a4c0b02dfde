/*
 * Reads a Long for a string key by running a LookupTask, built with the key and 4, through
 * Transactions.execute against the given store.
 */
package unnamed;

public final class LongLookup {

    public final Store store;

    public final Cache cache;

    public LongLookup(Store store) {
        this.store = store;
        this.cache = new Cache(1);
    }

    public final Long getLong(String str) {
        return (Long)Transactions.execute(this.store, true, false, new LookupTask(str, 4));
    }

}
