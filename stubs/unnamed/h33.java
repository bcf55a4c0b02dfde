// Stand-in for androidx.core WindowInsetsCompat.Impl30 under its obfuscated name.
package unnamed;

import android.view.WindowInsets;

public class h33 extends g33 {
    public static final o33 v = o33.wrap(WindowInsets.CONSUMED, null);

    public h33(o33 host, WindowInsets insets) {
        super(host, insets);
    }
}
