package unnamed;

/**
 * Runs on the decoder thread. Kind 0 (the activity's detach) stops the decoder: marks it stopped,
 * releases the codec and quits the thread once queued work is done. Kind 1 (after init) starts a
 * fresh session: input waits for a key frame and the size is reported again for the new texture.
 */
public final class DecoderTask implements Runnable {
    public final TextureVideoDecoder decoder;
    public final int kind;

    public DecoderTask(TextureVideoDecoder decoder, int kind) {
        this.decoder = decoder;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextureVideoDecoder d = decoder;
        if (kind == 0) {
            d.stopped = true;
            d.releaseCodec();
            d.decoderThread.quitSafely();
            return;
        }
        if (d.stopped) return;
        d.needsReset = true;
        d.videoWidth = 0;
        d.videoHeight = 0;
    }
}
