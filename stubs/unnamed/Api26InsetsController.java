// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl26 (differs from Impl23 only in light
// navigation bars, which nothing here sets).
package unnamed;

import android.view.Window;

public class Api26InsetsController extends BaseInsetsController {
    public Api26InsetsController(Window window, DecorViewWrapper keyboard) {
        super(window, keyboard);
    }
}
