// Stand-in for androidx.core WindowInsetsCompat.Impl31.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl31 extends WindowInsetsCompatImpl30 {
    public WindowInsetsCompatImpl31(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
