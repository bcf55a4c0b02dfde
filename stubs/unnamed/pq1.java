// Stand-in for AndroidX activity 1.12's OnBackPressedCallback event handler under its obfuscated name: the
// entry a dispatcher holds for one added callback (a).
package unnamed;

import androidx.activity.OnBackPressedCallback;
import java.util.List;

public final class pq1 {
    public final OnBackPressedCallback a;
    public final rq1 b;
    /** The dispatcher's handler list this entry was added to (set by ob2.i). */
    public List<pq1> registry;

    public pq1(OnBackPressedCallback callback, rq1 info) {
        this.a = callback;
        this.b = info;
    }

    public final void remove() {
        if (registry != null) {
            registry.remove(this);
            registry = null;
        }
    }
}
