// Stand-in for kotlin.collections.ArrayDeque under a second name; the same class as ArrayQueue.
package unnamed;

public final class ItemQueue extends ArrayQueue {
}
