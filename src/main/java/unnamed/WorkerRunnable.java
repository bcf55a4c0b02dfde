package unnamed;

/** Runs on an audio worker's thread: kind 29 writes a chunk; kind 30 ends the worker, then posts the task to main. */
public final class WorkerRunnable implements Runnable {
    public final int kind;
    public final AudioOutputWorker worker;
    public final Object arg;

    public WorkerRunnable(int kind, AudioOutputWorker worker, Object arg) {
        this.kind = kind;
        this.worker = worker;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 29) {
            worker.write((AudioChunk) arg);
            return;
        }
        worker.release();
        worker.thread.quitSafely();
        worker.mainHandler.post((Runnable) arg);
    }
}
