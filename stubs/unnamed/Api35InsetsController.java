// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl35 (same bar hiding as Impl30).
package unnamed;

import android.view.Window;

public class Api35InsetsController extends Api30InsetsController {
    public Api35InsetsController(Window window, DecorViewWrapper keyboard) {
        super(window, keyboard);
    }
}
