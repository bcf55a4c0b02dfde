/*
 * Declares an empty abstract subclass of CoroutineSupport that adds no members.
 */
package unnamed;

public abstract class CoroutineSupportBase extends CoroutineSupport {
}
