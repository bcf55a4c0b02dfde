// Stand-in for androidx.core WindowInsetsCompat.Impl21 under its obfuscated name.
package unnamed;

import android.view.WindowInsets;

public class e33 extends WindowInsetsCompatImpl {
    public e33(o33 host, WindowInsets insets) {
        super(host, insets);
    }
}
