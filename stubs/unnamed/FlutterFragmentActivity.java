// Stand-in for Flutter's FlutterFragmentActivity. On create it makes the engine stand-in, puts a FlutterSurfaceView
// into its content and calls configureFlutterEngine; on destroy it calls cleanUpFlutterEngine.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class FlutterFragmentActivity extends Activity {
    public FlutterFragment flutterFragment;
    public FlutterEngine engine;
    public FlutterSurfaceView surfaceView;
    /** With no enabled callback a back press goes to Activity.onBackPressed. */
    public final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterFragment = new FlutterFragment();
        FrameLayout content = new FrameLayout(this);
        surfaceView = new FlutterSurfaceView(this);
        content.addView(surfaceView);
        setContentView(content);
        engine = new FlutterEngine();
        configureFlutterEngine(engine);
    }

    @Override
    protected void onDestroy() {
        if (engine != null) {
            cleanUpFlutterEngine(engine);
        }
        super.onDestroy();
    }

    public void configureFlutterEngine(FlutterEngine engine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine engine) {
    }

    /** Finds the Flutter fragment by its tag. */
    public final FragmentManager getSupportFragmentManager() {
        return new FragmentManager();
    }

    /** The engine is never cached here. */
    public String getCachedEngineId() {
        return null;
    }

    public final class FragmentManager {
        public Object findFragmentByTag(String tag) {
            return "flutter_fragment".equals(tag) ? flutterFragment : null;
        }
    }
}
