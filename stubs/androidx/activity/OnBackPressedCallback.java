// Stand-in for AndroidX activity 1.12's OnBackPressedCallback: eventHandlers are the handlers it was added with.
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;
import unnamed.OnBackPressedEventHandler;

public abstract class OnBackPressedCallback {
    public final CopyOnWriteArrayList<OnBackPressedEventHandler> eventHandlers = new CopyOnWriteArrayList<>();
    private boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();

    /** Takes every handler of this callback out of its dispatcher. */
    public final void remove() {
        for (OnBackPressedEventHandler handler : eventHandlers) {
            handler.remove();
        }
        eventHandlers.clear();
    }
}
