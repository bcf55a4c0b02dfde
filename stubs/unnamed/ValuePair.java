// Stand-in for kotlin.Pair under another name, with public first/second fields; the same class as yr1.
package unnamed;

public class ValuePair extends yr1 {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
