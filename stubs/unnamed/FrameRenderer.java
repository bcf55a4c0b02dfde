// Stand-in for Media3's MediaCodecVideoRenderer.OnFrameRenderedListenerV23: its handler rejoins the split time.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class FrameRenderer implements Handler.Callback {
    public final Handler handler;
    public long lastRenderedTimeUs = -9223372036854775807L;

    public FrameRenderer(Looper looper) {
        this.handler = new Handler(looper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0) return false;
        notifyRendered(((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL));
        return true;
    }

    public void notifyRendered(long presentationTimeUs) {
        // Only stores the time; Media3 also processes the tunneled buffer here.
        lastRenderedTimeUs = presentationTimeUs;
    }
}
