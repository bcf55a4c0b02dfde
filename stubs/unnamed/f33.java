// Stand-in for androidx.core WindowInsetsCompat.Impl28 under its obfuscated name.
package unnamed;

import android.view.WindowInsets;

public class f33 extends e33 {
    public f33(o33 host, WindowInsets insets) {
        super(host, insets);
    }
}
