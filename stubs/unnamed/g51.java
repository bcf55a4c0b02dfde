// Stand-in for an outlined library throw under an obfuscated name: k is Iterator.next past the end.
package unnamed;

import java.util.NoSuchElementException;

public final class g51 {
    public static void k() {
        throw new NoSuchElementException();
    }
}
