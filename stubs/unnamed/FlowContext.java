// Stand-in for kotlin's CoroutineContext as kotlinx flow fusion passes it.
package unnamed;

public interface FlowContext {
}
