// Stand-in for kotlin.random's AbstractPlatformRandom, under its obfuscated name: a is the backing java.util.Random.
package unnamed;

import java.util.Random;

public abstract class n0 {
    public abstract Random a();
}
