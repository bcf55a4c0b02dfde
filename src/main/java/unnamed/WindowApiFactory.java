package unnamed;

import android.view.SurfaceControl;
import android.view.WindowInsets;

/**
 * Static helpers that construct framework window objects. Each call returns a new instance.
 */
public abstract class WindowApiFactory {

    /** Creates a new Transaction. */
    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }

    /** Creates a new, empty WindowInsets Builder. */
    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    /** Creates a new WindowInsets Builder from the source WindowInsets. */
    public static WindowInsets.Builder createWindowInsetsBuilder(WindowInsets source) {
        return new WindowInsets.Builder(source);
    }

    public static void noOp() {}
}
