// Stand-in for Flutter's FlutterFragment under its obfuscated name: m0 is its delegate, whose g tells whether
// the engine came from the host.
package unnamed;

public class gn0 {
    public final Delegate m0 = new Delegate();

    public static final class Delegate {
        public boolean g;
    }
}
