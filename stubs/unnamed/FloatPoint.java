// Stand-in for kotlin.Pair under another name; the same class as yr1.
package unnamed;

public class FloatPoint extends yr1 {
    public FloatPoint(Object first, Object second) {
        super(first, second);
    }
}
