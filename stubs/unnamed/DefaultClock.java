// Stand-in for Media3's Clock (the default one).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class DefaultClock {
    public Handler createHandler(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }
}
