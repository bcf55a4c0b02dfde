package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Answers a release with success(null) on the main thread. Kind 5 (audio stop) runs on main after
 * the worker ended and may have no reply; kind 6 (decoder dispose) is invoked on the decoder thread
 * once the codec is released and posts itself to main.
 */
public final class ResultRunnable implements Function0, Runnable {
    public final int kind;
    public final Object owner;
    public final MethodChannel.Result reply;

    public ResultRunnable(int kind, TextureVideoDecoder decoder, MethodChannel.Result reply) {
        this.kind = kind;
        this.owner = decoder;
        this.reply = reply;
    }

    public ResultRunnable(int kind, MethodChannel.Result reply, AudioOutputChannel plugin) {
        this.kind = kind;
        this.owner = plugin;
        this.reply = reply;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            ((TextureVideoDecoder) owner).mainHandler.post(this);
        } else {
            run();
        }
        return null;
    }

    @Override
    public void run() {
        if (reply != null) reply.success(null);
    }
}
