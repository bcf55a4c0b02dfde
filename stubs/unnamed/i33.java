// Stand-in for androidx.core WindowInsetsCompat.Impl31 under its obfuscated name.
package unnamed;

import android.view.WindowInsets;

public class i33 extends h33 {
    public i33(o33 host, WindowInsets insets) {
        super(host, insets);
    }
}
