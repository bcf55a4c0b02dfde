// Stand-in for kotlin-stdlib's Intrinsics.areEqual under another holder name; hands on to kotlin-stdlib. Also Tink's Key (abstract part).
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ObjectUtils {
    // Tink's Key (com.google.crypto.tink.Key) shares this name: the id requirement and the key's parameters.
    public ObjectUtils() {
    }

    public abstract Integer getIdRequirement();

    public abstract KeyFormat createKeyFormat();

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
