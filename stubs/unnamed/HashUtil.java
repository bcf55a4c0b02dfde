// Stand-in for an R8 outline from Media3's hashCode methods: (acc + s.hashCode()) * mult.
package unnamed;

public final class HashUtil {
    private HashUtil() {
    }

    public static int combine(int acc, String s, int mult) {
        return (acc + s.hashCode()) * mult;
    }
}
