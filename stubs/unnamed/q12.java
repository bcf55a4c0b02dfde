// Stand-in for kotlin.random's Random.Default, under its obfuscated name: the calling thread's ThreadLocalRandom.
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class q12 {
    public static final n0 p = new n0() {
        @Override
        public Random a() {
            return ThreadLocalRandom.current();
        }
    };
}
