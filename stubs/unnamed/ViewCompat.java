// Stand-in for androidx.core ViewCompat: getRootWindowInsets, and its static map (view -> its ViewPropertyAnimatorCompat).
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap viewPropertyAnimatorMap = new WeakHashMap();

    private ViewCompat() {}

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets root = view.getRootWindowInsets();
        if (root == null) return null;
        WindowInsetsCompat result = WindowInsetsCompat.wrap(root, null);
        result.impl.setRootWindowInsets(result);
        result.impl.copyRootViewBounds(view.getRootView());
        return result;
    }
}
