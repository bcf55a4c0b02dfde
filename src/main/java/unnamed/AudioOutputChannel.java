/*
 * Routes Dart method calls to one audio worker at a time, with each start tagged by a session
 * number drawn from activeSession. start and stop both raise the counter and detach the current
 * worker. When a worker is still present, the next step is queued on it instead of running at
 * once. startAudio builds the new worker, starts its thread and posts its setup task together with
 * the reply. feed posts chunks to the worker's handler, and worker failure or suspension ends the
 * session and notifies Dart.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.Map;
import java.util.Objects;

/**
 * Native audio output driven over the "otter.vd/audio_out" method channel.
 *
 * Methods:
 *  - start(sampleRate, channels, priming): bring the output up on a fresh worker.
 *  - feed({data, ptsMicros}) or feed(data): hand a chunk to the running worker.
 *  - stop(): end the session and release the worker.
 *
 * Each start and stop bumps {@link #activeSession} so that a stale start finishing late is rejected.
 */
public final class AudioOutputChannel implements MethodCallHandler {
    /**
     * Counter raised by every start and stop; a session number stays valid only while it still
     * equals this value.
     */
    public int activeSession;
    /**
     * Worker of the current session, or null when none is running or it has been handed off for
     * release.
     */
    public AudioOutputWorker worker;
    public final Context appContext;
    public final Handler mainHandler;
    public final MethodChannel channel;

    public AudioOutputChannel(Context context, BinaryMessenger messenger) {
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        MethodChannel methodChannel = new MethodChannel(messenger, "otter.vd/audio_out");
        methodChannel.setMethodCallHandler(this);
        channel = methodChannel;
    }

    /**
     * Builds and launches the worker for session, but fails the reply if a start or stop has
     * raised activeSession since the session was issued; for example, a start given session 1 that
     * runs after a stop moved the counter to 2 fails as superseded.
     */
    public static final void startAudio(
            int session,
            int sampleRate,
            int channels,
            ReplySender handle,
            AudioOutputChannel plugin,
            byte[] priming) {
        if (session != plugin.activeSession) {
            handle.fail("audio output was superseded");
            return;
        }
        AudioOutputWorker audioWorker = new AudioOutputWorker(
                Objects.requireNonNull(plugin.appContext),
                session,
                new MethodReference(1, plugin, AudioOutputChannel.class, "onWorkerFailure", "onWorkerFailure(I)V", 0, 2),
                new MethodReference(
                        1,
                        plugin,
                        AudioOutputChannel.class,
                        "onWorkerSuspended",
                        "onWorkerSuspended(I)V",
                        0,
                        3));
        // Stored before the thread starts, so feed and the failure callbacks can match this
        // worker.
        plugin.worker = audioWorker;
        AudioCallback callback = new AudioCallback(plugin, audioWorker, handle, session);
        HandlerThread thread = audioWorker.thread;
        // The thread must start first, because its looper only exists after start and getLooper
        // waits for it.
        thread.start();
        Handler workerHandler = new Handler(thread.getLooper());
        audioWorker.handler = workerHandler;
        // Setup with channels, sampleRate and the priming bytes runs on the worker thread; the
        // callback carries the reply and session.
        workerHandler.post(new AudioFeedTask(audioWorker, channels, sampleRate, callback, priming));
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Object arguments = call.arguments;
        switch (call.method) {
            case "start": {
                Integer sampleRateArg = (Integer) call.argument("sampleRate");
                // A missing sampleRate defaults to 48000 and missing channels to 2.
                int sampleRate = sampleRateArg != null ? sampleRateArg.intValue() : 48000;
                Integer channelsArg = (Integer) call.argument("channels");
                int channels = channelsArg != null ? channelsArg.intValue() : 2;
                byte[] primingArg = (byte[]) call.argument("");
                // Absent priming becomes an empty array, so the worker never receives null.
                byte[] priming = primingArg == null ? new byte[0] : primingArg;
                ReplySender handle = new ReplySender(result);
                // The new number supersedes any start still waiting behind an older worker.
                int session = ++activeSession;
                AudioOutputWorker previous = worker;
                // Detached at once, so feed calls arriving meanwhile get the not-running error
                // instead of reaching the old worker.
                worker = null;
                if (previous == null) {
                    startAudio(session, sampleRate, channels, handle, this, priming);
                    return;
                }
                // The previous worker is released first; the new session starts afterwards.
                previous.enqueue(new AudioStartTask(session, sampleRate, channels, handle, this, priming));
                return;
            }

            case "feed": {
                // The chunk arrives either as a map with "data"/"ptsMicros" or as a bare byte array.
                Map<?, ?> map = arguments instanceof Map ? (Map<?, ?>) arguments : null;
                Object data = map != null ? map.get("data") : null;
                byte[] arrayData = data instanceof byte[] ? (byte[]) data : null;
                if (arrayData == null) {
                    arrayData = arguments instanceof byte[] ? (byte[]) arguments : null;
                }
                Object ptsArg = map != null ? map.get("ptsMicros") : null;
                Number ptsNumber = ptsArg instanceof Number ? (Number) ptsArg : null;
                // pts is 0 for a bare byte array or a map without a numeric ptsMicros; for
                // example, a Double 1.5e6 becomes 1500000.
                long pts = ptsNumber != null ? ptsNumber.longValue() : 0L;
                AudioOutputWorker w = worker;
                // Missing or empty data, or no worker, is answered with an error instead of being
                // posted.
                if (arrayData != null && arrayData.length != 0 && w != null) {
                    AudioChunk chunk = new AudioChunk(pts, arrayData);
                    Handler workerHandler = w.handler;
                    // A chunk is posted only once startAudio has given the worker a handler, but
                    // the call replies success either way.
                    if (workerHandler != null) {
                        workerHandler.post(new WorkerRunnable(29, w, chunk));
                    }
                    result.success(null);
                    return;
                }
                result.error("audio_failed", "audio output is not running", null);
                return;
            }

            case "stop": {
                MethodChannel.Result reply = result;
                // Raising the counter makes any pending start fail as superseded and makes later
                // worker callbacks for older sessions be ignored.
                activeSession++;
                AudioOutputWorker previous = worker;
                worker = null;
                if (previous == null) {
                    reply.success(null);
                    return;
                }
                // The reply travels with the queued task instead of being answered here.
                previous.enqueue(new ResultRunnable(5, reply, this));
                return;
            }

            default:
                break;
        }
        result.notImplemented();
    }

    /** Main thread: the current session's track failed; the worker ends and Dart is told "audioFailed". */
    public final void onWorkerFailure(int session) {
        endSession(session, "audioFailed");
    }

    /** Main thread: the audio server dropped the current session's track; Dart is told "audioSuspended". */
    public final void onWorkerSuspended(int session) {
        endSession(session, "audioSuspended");
    }

    /**
     * Shared by both callbacks; it ignores a session that is no longer active or has no worker,
     * e.g. a failure from session 1 arriving after start moved the counter to 2.
     */
    private void endSession(int session, String method) {
        AudioOutputWorker w = worker;
        if (session != activeSession || w == null) return;
        worker = null;
        // No Dart call is waiting here, so the queued task gets a null reply.
        w.enqueue(new ResultRunnable(5, null, this));
        channel.invokeMethod(method, null);
    }
}
