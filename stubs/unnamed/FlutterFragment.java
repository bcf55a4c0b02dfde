// Stand-in for Flutter's FlutterFragment: its delegate tells whether the engine came from the host.
package unnamed;

public class FlutterFragment {
    public final FlutterActivityAndFragmentDelegate delegate = new FlutterActivityAndFragmentDelegate();

    public static final class FlutterActivityAndFragmentDelegate {
        public boolean isFlutterEngineFromHost;
    }
}
