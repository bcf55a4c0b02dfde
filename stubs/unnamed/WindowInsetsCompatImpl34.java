// Stand-in for androidx.core WindowInsetsCompat.Impl34.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl34 extends WindowInsetsCompatImpl31 {
    public static final WindowInsetsCompat CONSUMED = WindowInsetsCompat.wrap(WindowInsets.CONSUMED, null);

    public WindowInsetsCompatImpl34(WindowInsetsCompat host, WindowInsets insets) {
        super(host, insets);
    }
}
