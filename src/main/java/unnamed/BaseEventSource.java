/*
 * Abstract base that adds nothing to EventSourceBase, so subclasses get exactly its behaviour.
 */
package unnamed;

public abstract class BaseEventSource extends EventSourceBase {
}
