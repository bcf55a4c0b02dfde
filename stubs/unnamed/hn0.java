// Stand-in for Flutter's FlutterFragmentActivity under its obfuscated name. On create it makes the engine
// stand-in, puts a FlutterSurfaceView (uo0) into its content and calls i (configureFlutterEngine); on destroy it
// calls d (cleanUpFlutterEngine).
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class hn0 extends Activity {
    public gn0 P;
    public FlutterEngine engine;
    public uo0 surfaceView;
    /** getOnBackPressedDispatcher; with no enabled callback a back press goes to Activity.onBackPressed. */
    public final vq1 backDispatcher = new vq1(() -> super.onBackPressed());

    public final vq1 a() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        P = new gn0();
        FrameLayout content = new FrameLayout(this);
        surfaceView = new uo0(this);
        content.addView(surfaceView);
        setContentView(content);
        engine = new FlutterEngine();
        i(engine);
    }

    @Override
    protected void onDestroy() {
        if (engine != null) {
            d(engine);
        }
        super.onDestroy();
    }

    /** configureFlutterEngine. */
    public void i(FlutterEngine engine) {
    }

    /** cleanUpFlutterEngine. */
    public void d(FlutterEngine engine) {
    }

    /** getSupportFragmentManager: finds the Flutter fragment by its tag. */
    public final Fragments q() {
        return new Fragments();
    }

    /** getCachedEngineId: the engine is never cached here. */
    public String u() {
        return null;
    }

    public final class Fragments {
        public Object D(String tag) {
            return "flutter_fragment".equals(tag) ? P : null;
        }
    }
}
