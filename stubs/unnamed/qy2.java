// Stand-in for androidx.core ViewCompat.getRootWindowInsets under its obfuscated name.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class qy2 {
    private qy2() {}

    public static o33 a(View view) {
        WindowInsets root = view.getRootWindowInsets();
        if (root == null) return null;
        o33 result = o33.wrap(root, null);
        result.impl.v(result);
        result.impl.d(view.getRootView());
        return result;
    }
}
