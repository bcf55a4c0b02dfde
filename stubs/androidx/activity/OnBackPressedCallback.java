// Stand-in for AndroidX activity 1.12's OnBackPressedCallback, with its R8 member names: a = eventHandlers
// (the handlers it was added with), e() = remove().
package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;
import unnamed.pq1;

public abstract class OnBackPressedCallback {
    public final CopyOnWriteArrayList<pq1> a = new CopyOnWriteArrayList<>();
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

    /** remove(): takes every handler of this callback out of its dispatcher. */
    public final void e() {
        for (pq1 handler : a) {
            handler.remove();
        }
        a.clear();
    }
}
