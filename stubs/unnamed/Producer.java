// Stand-in for kotlin's Function0 as R8 left it: b is the body; invoke calls it.
package unnamed;

public interface Producer extends ds0 {
    Object b();

    default Object invoke() {
        return b();
    }
}
