// Stand-in for kotlin.Pair with a String key (kotlin's `to`); the same class as ValuePair and yr1.
package unnamed;

public final class NamedValue extends ValuePair {
    public NamedValue(String name, Object value) {
        super(name, value);
    }
}
