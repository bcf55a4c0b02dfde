// Stand-in for kotlinx.coroutines' CoroutineScope (a lambda receiver here).
package unnamed;

public interface TaskScope {
}
