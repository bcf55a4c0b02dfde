// Stand-in for Media3's WakeLockManager internal state: the application context it takes locks from.
package unnamed;

import android.content.Context;

public final class li0 {
    public final Context context;

    public li0(Context context) {
        this.context = context;
    }
}
