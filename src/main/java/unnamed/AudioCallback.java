package unnamed;

/**
 * On the main thread, answers a start: a session that was superseded meanwhile fails; a failed
 * open drops and ends the worker and fails; otherwise the start succeeds.
 */
public final class AudioCallback implements Runnable {
    public final AudioOutputChannel plugin;
    public final AudioOutputWorker worker;
    public final ReplySender handle;
    public final int session;
    public volatile String error;

    public AudioCallback(AudioOutputChannel plugin, AudioOutputWorker worker, ReplySender handle, int session) {
        this.plugin = plugin;
        this.worker = worker;
        this.handle = handle;
        this.session = session;
    }

    @Override
    public void run() {
        if (session != plugin.activeSession) {
            handle.fail("audio output was superseded");
            return;
        }
        if (error != null) {
            if (plugin.worker == worker) {
                plugin.worker = null;
                worker.enqueue(new ResultRunnable(5, null, plugin));
            }
            handle.fail(error);
            return;
        }
        handle.success(null);
    }
}
