package unnamed;

/** On the worker thread: opens the output, then reports the outcome through the callback. */
public final class AudioFeedTask implements Runnable {
    public final AudioOutputWorker worker;
    public final int channels;
    public final int sampleRate;
    public final AudioCallback callback;
    public final byte[] priming;

    public AudioFeedTask(AudioOutputWorker worker, int channels, int sampleRate, AudioCallback callback, byte[] priming) {
        this.worker = worker;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.callback = callback;
        this.priming = priming;
    }

    @Override
    public void run() {
        String error = null;
        try {
            worker.open(channels, sampleRate, priming);
        } catch (Exception e) {
            worker.release();
            error = String.valueOf(e.getMessage());
        }
        callback.error = error;
        worker.mainHandler.post(callback);
    }
}
