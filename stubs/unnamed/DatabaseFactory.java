// Stand-in for an R8-merged Firebase lambda; kind 1 = () -> new HeartBeatInfoStorage(context, persistenceKey).
package unnamed;

import android.content.Context;

public final class DatabaseFactory {
    public final int kind;
    public final Context context;
    public final String key;

    public DatabaseFactory(int kind, Context context, String key) {
        this.kind = kind;
        this.context = context;
        this.key = key;
    }

    public Object get() {
        if (kind != 1) {
            throw new IllegalStateException("Unknown factory kind " + kind);
        }
        return new HeartBeatStore(context, key);
    }
}
