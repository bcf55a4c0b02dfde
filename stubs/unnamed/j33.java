// Stand-in for androidx.core WindowInsetsCompat.Impl34 under its obfuscated name.
package unnamed;

import android.view.WindowInsets;

public class j33 extends i33 {
    public static final o33 w = o33.wrap(WindowInsets.CONSUMED, null);

    public j33(o33 host, WindowInsets insets) {
        super(host, insets);
    }
}
