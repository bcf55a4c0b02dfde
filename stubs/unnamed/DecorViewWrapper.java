// Stand-in for AndroidX core's SoftwareKeyboardControllerCompat: the view the insets controllers act through.
package unnamed;

import android.view.View;

public final class DecorViewWrapper {
    public final View view;

    public DecorViewWrapper(View view) {
        this.view = view;
    }
}
