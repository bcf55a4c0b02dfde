// Stand-in for Tink's TinkFipsUtil.AlgorithmFipsCompatibility.isCompatible (R8-unboxed: 1 = ALGORITHM_NOT_FIPS,
// 2 = ALGORITHM_REQUIRES_BORINGCRYPTO) under its obfuscated name. No FIPS module is present, so both answer
// "usable" unless the process was restricted to FIPS.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class rk2 {
    private static final AtomicBoolean restrictedToFips = new AtomicBoolean(false);

    private rk2() {
    }

    public static boolean c(int compatibility) {
        return !restrictedToFips.get();
    }

    // TinkFipsUtil.setFipsRestricted / unsetFipsRestricted
    public static void setFipsRestricted() {
        restrictedToFips.set(true);
    }

    public static void unsetFipsRestricted() {
        restrictedToFips.set(false);
    }

    // R8-outlined string template prefix + number, e.g. "SIG" + 9.
    public static String k(int number, String prefix) {
        return prefix + number;
    }
}
