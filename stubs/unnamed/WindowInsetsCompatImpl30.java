// Stand-in for androidx.core WindowInsetsCompat.Impl30.
package unnamed;

import android.view.WindowInsets;

/**
 * Lacks androidx Impl30's getInsets and isVisible overrides.
 */
public class WindowInsetsCompatImpl30 extends WindowInsetsCompatImpl29 {
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.wrap(WindowInsets.CONSUMED, null);

    public WindowInsetsCompatImpl30(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
