// Stand-in for the same R8 hashCode outline as HashUtil, under a second holder name.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int hashStep(int acc, String s, int mult) {
        return HashUtil.combine(acc, s, mult);
    }
}
