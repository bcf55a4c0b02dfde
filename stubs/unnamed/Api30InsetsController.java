// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl30: bars through the platform's
// WindowInsetsController.
package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public class Api30InsetsController extends InsetsControllerCompat {
    public Api30InsetsController(Window window, DecorViewWrapper keyboard) {
        super(window, keyboard);
    }

    /**
     * Only bits 1 and 2 are mapped, to status and navigation bars; AndroidX also handles other
     * compat types such as the IME.
     */
    private static int platformTypes(int types) {
        return ((types & 1) != 0 ? WindowInsets.Type.statusBars() : 0)
                | ((types & 2) != 0 ? WindowInsets.Type.navigationBars() : 0);
    }

    @Override
    public void prepare() {
        window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    @Override
    public void hide(int types) {
        window.getInsetsController().hide(platformTypes(types));
    }

    @Override
    public void show(int types) {
        window.getInsetsController().show(platformTypes(types));
    }
}
