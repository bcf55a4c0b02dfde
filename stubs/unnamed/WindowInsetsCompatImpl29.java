// Stand-in for androidx.core WindowInsetsCompat.Impl29.
package unnamed;

import android.view.WindowInsets;

/**
 * Lacks androidx Impl29's gesture-inset getters.
 */
public class WindowInsetsCompatImpl29 extends WindowInsetsCompatImpl28 {
    public WindowInsetsCompatImpl29(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
