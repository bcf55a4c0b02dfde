// Stand-in for androidx.core WindowInsetsCompat.Impl20 under its readable name: the same impl as d33, insets = c.
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatBaseImpl extends d33 {
    public final WindowInsets insets;

    public WindowInsetsCompatBaseImpl(o33 host, WindowInsets insets) {
        super(host, insets);
        this.insets = insets;
    }
}
