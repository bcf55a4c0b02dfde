// Stand-in for AndroidX activity 1.12's OnBackPressedDispatcher under its obfuscated name. b() is its
// NavigationEventDispatcher (here the dispatcher itself), whose field c holds the handlers ob2.i adds; a back
// press goes to the newest enabled callback, or to the fallback (the activity's own back handling) when none is.
package unnamed;

import java.util.ArrayList;

public class vq1 {
    public final ArrayList<pq1> c = new ArrayList<>();
    private final Runnable fallback;

    public vq1(Runnable fallback) {
        this.fallback = fallback;
    }

    public final vq1 b() {
        return this;
    }

    public final void onBackPressed() {
        for (int i = c.size() - 1; i >= 0; i--) {
            pq1 handler = c.get(i);
            if (handler.a.isEnabled()) {
                handler.a.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
