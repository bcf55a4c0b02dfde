/*
 * Holds an int and a boolean compared by value, so pairs with equal fields are equal and hash
 * alike.
 */
package unnamed;

/** Pair of an int and a boolean with value equality. */
public final class IntBoolPair {
    public final int number;
    public final boolean enabled;

    public IntBoolPair(int number, boolean enabled) {
        this.number = number;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IntBoolPair ip = (IntBoolPair) o;
        return this.number == ip.number && this.enabled == ip.enabled;
    }

    @Override
    public final int hashCode() {
        // Example: (2, true) hashes to 63 and (2, false) hashes to 62.
        return number * 31 + (enabled ? 1 : 0);
    }
}
