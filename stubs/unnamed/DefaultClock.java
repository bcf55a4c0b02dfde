// Stand-in for Media3's Clock (the default one): a is createHandler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class DefaultClock {
    public Handler a(Looper looper, Handler.Callback callback) {
        return new Handler(looper, callback);
    }
}
