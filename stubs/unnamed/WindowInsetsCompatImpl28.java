// Stand-in for androidx.core WindowInsetsCompat.Impl28.
package unnamed;

import android.view.WindowInsets;

/**
 * Lacks androidx Impl28's display cutout overrides.
 */
public class WindowInsetsCompatImpl28 extends WindowInsetsCompatImpl21 {
    public WindowInsetsCompatImpl28(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
