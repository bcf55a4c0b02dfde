// Stand-in for androidx.core WindowInsetsCompat.Impl29 under its obfuscated name.
package unnamed;

import android.view.WindowInsets;

public class g33 extends f33 {
    public g33(o33 host, WindowInsets insets) {
        super(host, insets);
    }
}
