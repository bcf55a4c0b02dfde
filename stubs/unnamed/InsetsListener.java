// Stand-in for androidx.core OnApplyWindowInsetsListener.
package unnamed;

import android.view.View;

public interface InsetsListener {
    o33 onApplyWindowInsets(View view, o33 insets);
}
