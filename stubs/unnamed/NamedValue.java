// Stand-in for kotlin.Pair with a String key (kotlin's `to`), the same shape as ValuePair.
package unnamed;

public final class NamedValue extends ValuePair {
    public NamedValue(String name, Object value) {
        super(name, value);
    }
}
