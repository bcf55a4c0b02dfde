// Stand-in for Media3's DrmSessionManager: b setPlayer, c prepare, release (reference counted).
package unnamed;

import android.os.Looper;

public class DrmSessionManager {
    public Looper playbackLooper;
    public Object playerId;
    public int prepareCount;

    public void b(Looper looper, Object playerId) {
        this.playbackLooper = looper;
        this.playerId = playerId;
    }

    public void c() {
        prepareCount++;
    }

    public void release() {
        if (prepareCount > 0) prepareCount--;
    }
}
