package unnamed;

/** On the main thread, after the previous worker has been released: starts the new session. */
public final class AudioStartTask implements Runnable {
    public final int session;
    public final int sampleRate;
    public final int channels;
    public final ReplySender handle;
    public final AudioOutputChannel plugin;
    public final byte[] priming;

    public AudioStartTask(int session, int sampleRate, int channels, ReplySender handle, AudioOutputChannel plugin, byte[] priming) {
        this.session = session;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.handle = handle;
        this.plugin = plugin;
        this.priming = priming;
    }

    @Override
    public void run() {
        AudioOutputChannel.startAudio(session, sampleRate, channels, handle, plugin, priming);
    }
}
