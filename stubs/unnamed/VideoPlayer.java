// Stand-in for two Media3 classes under one name: ExoPlayerImpl (verifyThread, videoFormat, getPosition is
// getDuration) and ProgressiveMediaPeriod (pendingRetry, released, callback, update is maybeFinishPrepare).
package unnamed;

import android.os.Looper;

public class VideoPlayer {
    public final Looper applicationLooper;
    public VideoFormat videoFormat;
    public long durationMs = -9223372036854775807L;
    public boolean pendingRetry;
    public boolean released;
    public boolean prepared;
    public Notifier callback;

    public VideoPlayer(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public long getPosition() {
        return durationMs;
    }

    public void update() {
        if (released || prepared) return;
        prepared = true;
    }
}
