// Stand-in for Flutter's FlutterLoader: keeps the arguments it is given, as the engine would start with them.
package unnamed;

import android.content.Context;

public final class EngineLoader {
    public boolean started;
    public String[] args;

    public void startInitialization(Context context) {
        started = true;
    }

    public void ensureInitialized(Context context, String[] args) {
        if (!started) {
            throw new IllegalStateException("ensureInitialized must be called after startInitialization");
        }
        this.args = args;
    }
}
