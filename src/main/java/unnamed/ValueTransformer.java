/*
 * Declares a value mapping with a plain form and a suspending form that takes a Kotlin
 * Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ValueTransformer {
    Object transform(Object input);
    Object transformSuspend(Object input, Continuation cont);
}
