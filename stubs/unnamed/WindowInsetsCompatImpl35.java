// Stand-in for androidx.core WindowInsetsCompat.Impl35.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl35 extends WindowInsetsCompatImpl34 {
    public WindowInsetsCompatImpl35(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
