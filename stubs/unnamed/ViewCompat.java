// Stand-in for androidx.core ViewCompat: getRootWindowInsets.
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ViewCompat {
    private ViewCompat() {}

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        // Unlike ViewCompat, there is no check for API 23 first.
        WindowInsets root = view.getRootWindowInsets();
        if (root == null) return null;
        WindowInsetsCompat result = WindowInsetsCompat.wrap(root, null);
        result.impl.setRootWindowInsets(result);
        result.impl.copyRootViewBounds(view.getRootView());
        return result;
    }
}
