// Stand-in for Media3's WakeLockManager internal state: the application context it takes locks from.
package unnamed;

import android.content.Context;

public final class WakeLockManagerInternal {
    public final Context context;

    public WakeLockManagerInternal(Context context) {
        this.context = context;
    }
}
