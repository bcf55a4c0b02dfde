// Stand-in for datatransport's SynchronizationGuard.CriticalSection: the body run under the store's guard.
package unnamed;

public interface TransactionBody {
    Object execute();
}
