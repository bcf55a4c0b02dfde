// Stand-in for AndroidX activity 1.12's OnBackPressedCallback event handler: the entry a dispatcher holds for one
// added callback.
package unnamed;

import androidx.activity.OnBackPressedCallback;
import java.util.List;

public final class OnBackPressedEventHandler {
    public final OnBackPressedCallback callback;
    public final OnBackPressedCallbackInfo info;
    /** The dispatcher's handler list this entry was added to (set by ob2.i). */
    public List<OnBackPressedEventHandler> registry;

    public OnBackPressedEventHandler(OnBackPressedCallback callback, OnBackPressedCallbackInfo info) {
        this.callback = callback;
        this.info = info;
    }

    public final void remove() {
        if (registry != null) {
            registry.remove(this);
            registry = null;
        }
    }
}
