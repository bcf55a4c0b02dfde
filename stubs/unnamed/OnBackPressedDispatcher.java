// Stand-in for AndroidX activity 1.12's OnBackPressedDispatcher. getNavigationEventDispatcher() is here the
// dispatcher itself, whose handlers are those ob2.i adds; a back press goes to the newest enabled callback, or to
// the fallback (the activity's own back handling) when none is.
package unnamed;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    public final ArrayList<OnBackPressedEventHandler> handlers = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public final OnBackPressedDispatcher getNavigationEventDispatcher() {
        return this;
    }

    public final void onBackPressed() {
        for (int i = handlers.size() - 1; i >= 0; i--) {
            OnBackPressedEventHandler handler = handlers.get(i);
            if (handler.callback.isEnabled()) {
                handler.callback.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
