// Stand-in for androidx.core ViewCompat.Api21Impl's platform listener that wraps an OnApplyWindowInsetsListener.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListenerAdapter implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener listener;
    public WindowInsetsCompat lastInsets;

    public InsetsListenerAdapter(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat compat = WindowInsetsCompat.wrap(insets, v);
        if (Build.VERSION.SDK_INT < 30) {
            ViewInsetsHelper.dispatchWindowInsets(insets, this.view);
            // Unchanged insets go to the listener without asking for another pass.
            if (compat.equals(lastInsets)) {
                return listener.onApplyWindowInsets(v, compat).toWindowInsets();
            }
        }
        lastInsets = compat;
        WindowInsetsCompat result = listener.onApplyWindowInsets(v, compat);
        if (Build.VERSION.SDK_INT < 30) v.requestApplyInsets();
        return result.toWindowInsets();
    }
}
