// Stand-in for Tink's TinkFipsUtil: isCompatible is AlgorithmFipsCompatibility.isCompatible (R8-unboxed:
// 1 = ALGORITHM_NOT_FIPS, 2 = ALGORITHM_REQUIRES_BORINGCRYPTO). No FIPS module is present, so both answer
// "usable" unless the process was restricted to FIPS.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TinkFipsUtil {
    private static final AtomicBoolean restrictedToFips = new AtomicBoolean(false);

    private TinkFipsUtil() {
    }

    public static boolean isCompatible(int compatibility) {
        return !restrictedToFips.get();
    }

    // TinkFipsUtil.setFipsRestricted / unsetFipsRestricted
    public static void setFipsRestricted() {
        restrictedToFips.set(true);
    }

    public static void unsetFipsRestricted() {
        restrictedToFips.set(false);
    }
}
