// Stand-in for kotlinx.coroutines' BufferOverflow (kotlinx.coroutines.channels).
package unnamed;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST
}
