/*
 * Drives asynchronous decoding. A free input buffer index is queued, and queueInput is asked to
 * pair it with a packet. Each output buffer is counted and released to the surface, and format
 * changes and codec errors are passed on to the decoder. Each callback first compares the codec
 * with decoder.codec, so events from any other instance, such as one already released, are
 * dropped.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

/**
 * The decoder's MediaCodec callback (kind 2): pairs free input buffers with queued packets,
 * renders every decoded frame to the surface and reports size changes and codec errors. Callbacks
 * from a codec other than the decoder's current one are ignored.
 */
public final class FrameAvailableListener extends MediaCodec.Callback {
    public final int kind;
    public final TextureVideoDecoder decoder;

    public FrameAvailableListener(int kind, TextureVideoDecoder decoder) {
        this.kind = kind;
        this.decoder = decoder;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
        if (codec != decoder.codec) return;
        decoder.inputIndexQueue.addLast(index);
        decoder.queueInput(codec);
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        if (codec != decoder.codec) return;
        decoder.decodedFrames++;
        try {
            // Passing true renders the buffer to the output surface and returns it to the codec. A
            // failure is only logged, and stats are still sent.
            codec.releaseOutputBuffer(index, true);
        } catch (Exception e) {
            Log.w("VdDecoder", "releaseOutputBuffer failed: " + e);
        }
        decoder.sendStats();
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        if (codec != decoder.codec) return;
        Log.e("VdDecoder", "codec error: " + e);
        // The codec is released before needsReset is set and the codec event is posted to Dart.
        decoder.releaseCodec();
        decoder.needsReset = true;
        decoder.postEvent("codec");
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        if (codec != decoder.codec) return;
        int w = format.containsKey(MediaFormat.KEY_WIDTH) ? format.getInteger(MediaFormat.KEY_WIDTH) : 0;
        int h = format.containsKey(MediaFormat.KEY_HEIGHT) ? format.getInteger(MediaFormat.KEY_HEIGHT) : 0;
        // Crop bounds are inclusive, so the visible size is right minus left plus one. For
        // example, KEY_HEIGHT 1088 with crop-top 0 and crop-bottom 1079 reports 1080, not the
        // padded 1088.
        if (format.containsKey("crop-right") && format.containsKey("crop-left")) {
            w = format.getInteger("crop-right") - format.getInteger("crop-left") + 1;
        }
        if (format.containsKey("crop-bottom") && format.containsKey("crop-top")) {
            h = format.getInteger("crop-bottom") - format.getInteger("crop-top") + 1;
        }
        decoder.notifySize(w, h);
    }
}
