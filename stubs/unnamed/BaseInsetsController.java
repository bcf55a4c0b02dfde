// Stand-in for AndroidX core's WindowInsetsControllerCompat.Impl20/Impl23: bars through the decor view's
// system UI visibility flags.
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseInsetsController extends InsetsControllerCompat {
    public BaseInsetsController(Window window, DecorViewWrapper keyboard) {
        super(window, keyboard);
    }

    private void setFlags(int set, int unset) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~unset) | set);
    }

    @Override
    public void prepare() {
        setFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    @Override
    public void hide(int types) {
        // Only the status (1) and navigation (2) bits act here; AndroidX also shows or hides the
        // soft keyboard for the IME type.
        if ((types & 1) != 0) {
            setFlags(View.SYSTEM_UI_FLAG_FULLSCREEN, 0);
        }
        if ((types & 2) != 0) {
            setFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, 0);
        }
    }

    @Override
    public void show(int types) {
        if ((types & 1) != 0) {
            setFlags(0, View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if ((types & 2) != 0) {
            setFlags(0, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
