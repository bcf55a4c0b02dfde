// Stand-in for androidx.core WindowInsetsCompat.Impl35 under its obfuscated name.
package unnamed;

import android.view.WindowInsets;

public class k33 extends j33 {
    public k33(o33 host, WindowInsets insets) {
        super(host, insets);
    }
}
