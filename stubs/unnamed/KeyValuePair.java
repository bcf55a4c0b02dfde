// Stand-in for kotlin.Pair under another name; the same class as yr1.
package unnamed;

public class KeyValuePair extends yr1 {
    public KeyValuePair(Object first, Object second) {
        super(first, second);
    }
}
