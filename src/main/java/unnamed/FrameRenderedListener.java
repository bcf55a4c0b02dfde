/*
 * Forwards MediaCodec frame-rendered callbacks to a target chosen by kind. Kinds 0 and 1 hand the
 * presentation time to a FrameRenderer. Below API 30 this posts a message at the front of the
 * renderer's handler queue; from API 30 it calls notifyRendered directly. Any other kind counts
 * the frame on a TextureVideoDecoder and sends its stats.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final Object target;

    public FrameRenderedListener(TextureVideoDecoder textureVideoDecoder) {
        this.kind = 2;
        this.target = textureVideoDecoder;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long j, long j2) {
        switch (this.kind) {
            case 0:
                FrameRenderer frameRenderer = (FrameRenderer) this.target;
                Handler handler = frameRenderer.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    // The 64-bit time is split into two ints: the high half goes in arg1 and the
                    // low half in arg2. For example, j = 0x100000005 gives arg1 1 and arg2 5.
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) (j >> 32), (int) j));
                } else {
                    frameRenderer.notifyRendered(j);
                }
                break;
            case 1:
                FrameRenderer frameRenderer2 = (FrameRenderer) this.target;
                Handler handler2 = frameRenderer2.handler;
                if (Build.VERSION.SDK_INT < 30) {
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) (j >> 32), (int) j));
                } else {
                    frameRenderer2.notifyRendered(j);
                }
                break;
            default:
                TextureVideoDecoder textureVideoDecoder = (TextureVideoDecoder) this.target;
                // Callbacks from a codec other than the decoder's current one are ignored.
                if (mediaCodec == textureVideoDecoder.codec) {
                    textureVideoDecoder.renderedFrames++;
                    textureVideoDecoder.sendStats();
                }
                break;
        }
    }

    /**
     * i picks the branch in onFrameRendered; kinds 0 and 1 behave the same.
     */
    public FrameRenderedListener(RendererOwner rendererOwner, FrameRenderer frameRenderer, int i) {
        this.kind = i;
        this.target = frameRenderer;
    }
}
