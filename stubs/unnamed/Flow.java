// Stand-in for kotlinx.coroutines' StateFlow/CancellableFlow marker (kotlinx.coroutines.flow).
package unnamed;

public interface Flow extends Fuser {
}
