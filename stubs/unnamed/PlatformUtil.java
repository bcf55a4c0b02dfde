// Stand-in for Media3's Util.createHandlerForCurrentOrMainLooper(Handler.Callback).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PlatformUtil {
    private PlatformUtil() {
    }

    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
