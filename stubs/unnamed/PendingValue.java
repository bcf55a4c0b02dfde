// Stand-in for an unidentified library future whose get does not throw checked exceptions.
package unnamed;

public interface PendingValue {
    Object get();
}
