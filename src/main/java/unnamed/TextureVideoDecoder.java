/*
 * Decodes encoded video packets sent from Flutter into a SurfaceTexture that Flutter shows as a
 * texture. Method calls arrive on the main thread: init creates the texture and Surface, feed
 * hands packets over, and dispose tears things down, while codec work is posted to a dedicated
 * VdDecoder handler thread. Input buffer indices and packet bytes wait in two queues until
 * queueInput pairs them. Size changes, errors and stats reports, each throttled or deduplicated,
 * are posted back to the main thread for the event channel.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class TextureVideoDecoder implements MethodCallHandler, StreamHandler {

    public final TextureRegistry textureRegistry;

    public final MethodChannel methodChannel;

    public final EventChannel eventChannel;

    public final Handler mainHandler;

    public final HandlerThread decoderThread;

    public final Handler decoderHandler;

    /**
     * Volatile because the main thread swaps surface, surfaceTexture and the sizes while the
     * decoder thread reads them.
     */
    public volatile Surface surface;

    public SurfaceTextureRegistryEntry textureEntry;

    public volatile SurfaceTexture surfaceTexture;

    public volatile int width;

    public volatile int height;

    public EventSinkImpl eventSink;

    public MediaCodec codec;

    // #region - Annex-B Configuration

    public byte[] configSps;

    /**
     * releaseCodec nulls this array and its two neighbours together with the codec.
     */
    public byte[] configPps;

    public byte[] configVps;

    // #endregion

    // #region - Assembly |>
    public TextureVideoDecoder(TextureRegistry textureRegistry, BinaryMessenger messenger) {
        super();
        this.textureRegistry = textureRegistry;
        this.methodChannel = new MethodChannel(messenger, "otter.vd/decoder");
        this.eventChannel = new EventChannel(messenger, "otter.vd/decoder_events");
        this.mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread decoderThread = new HandlerThread("VdDecoder");
        // The thread must be started before getLooper, which otherwise cannot return its looper.
        decoderThread.start();
        this.decoderThread = decoderThread;
        this.decoderHandler = new Handler(decoderThread.getLooper());
        // Starts true, the same state queueInput sets after a codec failure.
        this.needsReset = true;
        this.inputIndexQueue = new ItemQueue();
        this.inputDataQueue = new ItemQueue();
        // Baseline for the first stats window.
        this.lastStatsMs = SystemClock.elapsedRealtime();
        // ~> Initialize |>
        methodChannel.setMethodCallHandler(this);
        eventChannel.setStreamHandler(this);
        frameAvailableListener = new FrameAvailableListener(2, this);
    }
    //#endregion

    // #region - Event Channel Callback Hosting

    @Override
    public final void onListen(Object arguments, EventSink events) {
        // Stores the sink so later work posted to the main thread can emit on it; onCancel sets it
        // back to null.
        this.eventSink = (EventSinkImpl) events;
    }

    @Override
    public final void onCancel(Object arguments) {
        this.eventSink = null;
    }

    // #endregion

    // #region - Method Channel Callback Hosting

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
        switch (methodCall.method) {
            case "supportsHevc":
                boolean supportsHevc = false;
                try {
                    // Flag 0 is REGULAR_CODECS; the scan stops at the first decoder listing
                    // video/hevc in any letter case, and an exception while listing leaves the
                    // answer false.
                    MediaCodecInfo[] codecs = new MediaCodecList(0).getCodecInfos();
                    outer:
                    for (MediaCodecInfo info : codecs) {
                        if (!info.isEncoder()) {
                            String[] types = info.getSupportedTypes();
                            for (String type : types) {
                                if (StringsKt.equals(type, "video/hevc", true)) {
                                    supportsHevc = true;
                                    break outer;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // assume false
                }
                result.success(Boolean.valueOf(supportsHevc));
                break;

            case "init":
                Number argW = (Number) methodCall.argument("w");
                // A missing w or h becomes 0, which leaves the texture at its default buffer size.
                int initW = (argW != null ? argW : 0).intValue();
                Number argH = (Number) methodCall.argument("h");
                int initH = (argH != null ? argH : 0).intValue();
                // clear previous resources
                final Surface oldSurface = surface;
                final SurfaceTextureRegistryEntry oldEntry = textureEntry;
                surface = null;
                surfaceTexture = null;
                textureEntry = null;
                decoderHandler.post(
                        new DispatchTask(
                                this,
                                null,
                                oldSurface,
                                oldEntry, 8));
                // init
                width = initW;
                height = initH;
                SurfaceTextureRegistryEntry entry = ((io.flutter.embedding.engine.renderer.FlutterRenderer) this.textureRegistry).createSurfaceTexture();
                SurfaceTexture texture = entry.textureWrapper.surfaceTexture();
                // The buffer size is set only when both sizes are positive.
                if (initW > 0 && initH > 0) {
                    texture.setDefaultBufferSize(initW, initH);
                }
                textureEntry = entry;
                surfaceTexture = texture;
                surface = new Surface(texture);
                // Cleared on the main thread; it is volatile so the decoder thread sees the
                // change.
                stopped = false;
                decoderHandler.post(new DecoderTask(this, 1));
                Map reply = Collections.singletonMap("textureId", entry.id);
                result.success(reply);
                break;

            case "feed":
                final byte[] encodedData = methodCall.arguments instanceof byte[]
                        ? (byte[]) methodCall.arguments
                        : null;
                // one header byte and an 8-byte pts precede the payload
                if (encodedData != null && encodedData.length > 9) {
                    decoderHandler.post(
                            new VideoDecoderTask(
                                    0,
                                    this,
                                    encodedData));
                }
                // Success is returned at once whether or not the packet was queued, since short
                // packets and non-byte-array arguments are simply dropped.
                result.success(null);
                break;

            case "dispose":
                // The result is not answered here; it travels in a kind 6 ResultRunnable passed to
                // the kind 8 DispatchTask, so the reply is left to the decoder thread.
                ResultRunnable disposeTask = new ResultRunnable(6, this, result);
                final Surface disposeSurface = surface;
                final SurfaceTextureRegistryEntry disposeEntry = textureEntry;
                surface = null;
                surfaceTexture = null;
                textureEntry = null;
                decoderHandler.post(
                        new DispatchTask(
                                this,
                                disposeTask,
                                disposeSurface,
                                disposeEntry, 8));
                break;

            default: result.notImplemented();
        }
    }

    // #endregion

    // #region - Event Dispatcher

    public long lastEventMs;

    /**
     * Allows at most one event per second: with events at 0 ms and 400 ms the second is dropped,
     * not delayed. elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
     */
    public final void postEvent(String eventCode) {
        long nowMs = SystemClock.elapsedRealtime();
        if (nowMs - this.lastEventMs < 1_000L) {
            return;
        }
        lastEventMs = nowMs;
        this.mainHandler.post(new VideoDecoderTask(1, this, eventCode));
    }

    // #endregion

    // #region - Size Change Notifier

    public int videoWidth;

    public int videoHeight;

    public final void notifySize(int w, int h) {
        // Non-positive sizes and repeats of the last reported size are ignored, so only real
        // changes reach the main thread.
        if (w <= 0 || h <= 0) return;
        if (w == videoWidth && h == videoHeight) return;
        videoWidth = w;
        videoHeight = h;
        this.mainHandler.post(new NotifySizeTask(this, w, h, 2));
    }

    // #endregion

    // #region - Poll Stats Reporter (1s throttle)

    public long lastStatsMs;

    public long submittedFrames, decodedFrames, renderedFrames;

    public long lastSubmittedFrames, lastDecodedFrames, lastRenderedFrames;

    /**
     * Called on each submitted frame but reports at most once per second. Rates are counter deltas
     * over the window, e.g. 30 more decoded frames over a dtMs of 1500 gives 20.0 decodedFps.
     * pending adds packets still waiting for an input buffer to frames submitted but not yet
     * decoded, the latter floored at 0.
     */
    public final void sendStats() {
        long nowMs = SystemClock.elapsedRealtime();
        long dtMs = nowMs - lastStatsMs;
        if (dtMs < 1_000L) return;
        double submittedFps = (submittedFrames - lastSubmittedFrames) * 1_000d / dtMs;
        double decodedFps = (decodedFrames - lastDecodedFrames) * 1_000d / dtMs;
        double renderedFps = (renderedFrames - lastRenderedFrames) * 1_000d / dtMs;
        long pendingInputPackets = inputDataQueue.size;
        long pendingDecodeFrames = Math.max(0, submittedFrames - decodedFrames);
        Map info = MapsKt.mapOf(new Pair[] {
                new Pair("event", "stats"),
                new Pair("submittedFps", submittedFps),
                new Pair("decodedFps", decodedFps),
                new Pair("renderedFps", renderedFps),
                new Pair("pending", pendingInputPackets + pendingDecodeFrames),
                new Pair("windowMs", dtMs)});
        // The baseline moves only when a report is sent, so the next window starts here.
        lastStatsMs = nowMs;
        lastSubmittedFrames = submittedFrames;
        lastDecodedFrames = decodedFrames;
        lastRenderedFrames = renderedFrames;
        this.mainHandler.post(new VideoDecoderTask(2, this, info));
    }

    // #endregion

    // #region - SurfaceTexture Frame Listener

    public final FrameAvailableListener frameAvailableListener;

    // #endregion

    // #region - State Var

    public boolean needsReset;

    public volatile boolean stopped;

    public final ItemQueue
            inputIndexQueue, inputDataQueue;

    // #endregion

    // #region - Dispose Core Decoder

    public final void releaseCodec() {
        MediaCodec c = codec;
        if (c != null) { // shutdown direct
            // stop and release are wrapped separately so a failing stop does not keep release from
            // running.
            try {
                c.stop();
            } catch (Exception ignored) {
            }
            try {
                c.release();
            } catch (Exception ignored) {
            }
        }
        codec = null;
        configSps = configPps = configVps = null;
        // Queued buffer indices belong to the old codec and must not be fed to a new one, so the
        // waiting packets are dropped with them.
        inputIndexQueue.clear();
        inputDataQueue.clear();

        // Counters and the stats baseline restart so the next report does not mix in counts from
        // before the release.
        submittedFrames = decodedFrames = renderedFrames = 0;
        lastSubmittedFrames = lastDecodedFrames = lastRenderedFrames = 0;
        lastStatsMs = SystemClock.elapsedRealtime();
    }

    // #endregion

    // #region - Codec Factory

    public static MediaCodec createCodec(String mime) throws java.io.IOException {
        // prefer a hardware decoder
        MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
        String hardwareMime = null;
        for (MediaCodecInfo info : codecInfos) {
            if (!info.isEncoder()) {
                String[] types = info.getSupportedTypes();
                for (String type : types) {
                    if (StringsKt.equals(type, mime, true)) {
                        boolean isHardware;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            isHardware = info.isHardwareAccelerated();
                        } else {
                            String name = info.getName();
                            isHardware = !name.startsWith("OMX.google.");
                            if (isHardware) {
                                String name1 = info.getName();
                                isHardware = !name1.startsWith("c2.android.");
                            }
                        }

                        if (isHardware) {
                            return MediaCodec.createByCodecName(info.getName());
                        } else if (hardwareMime == null) {
                            hardwareMime = info.getName();
                        }
                        // Only the first matching type of each codec is checked.
                        break;
                    }
                }
            }
        }

        // software fallback
        if (hardwareMime != null) {
            MediaCodec c = MediaCodec.createByCodecName(hardwareMime);
            if (c != null) return c;
        }

        // With no named match, the platform picks a decoder for the type.
        return MediaCodec.createDecoderByType(mime);
    }

    // #endregion

    // #region - MediaCodec Helpers

    public final void queueInput(MediaCodec c) {
        // Pairs the oldest free index with the oldest packet until either queue runs dry;
        // leftovers wait for a later call.
        for (; ; ) {
            if (inputIndexQueue.isEmpty() || inputDataQueue.isEmpty()) break;
            int index = ((Number) inputIndexQueue.removeFirst()).intValue();
            byte[] data = (byte[]) inputDataQueue.removeFirst();
            // extract pts
            ByteBuffer bb = ByteBuffer.wrap(data, 1, 8);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            long pts = bb.getLong();

            try {
                ByteBuffer inBuf = c.getInputBuffer(index);
                // With no buffer for the index, both the index and its packet are discarded and
                // the loop moves on.
                if (inBuf == null) continue;
                ((Buffer) inBuf).clear();
                // The payload starts at offset 9, so a 20-byte packet queues 11 bytes, with flags
                // 0.
                inBuf.put(data, 9, data.length - 9);
                c.queueInputBuffer(index, 0, data.length - 9, pts, 0);
                submittedFrames++;
                sendStats();
            } catch (Exception e) {
                Log.e("VdDecoder", "queueInputBuffer failed: " + e);
                // On failure the codec is torn down, which also empties both queues, and
                // needsReset marks that a rebuild is needed; the queue event is subject to the
                // one-second throttle.
                releaseCodec();
                needsReset = true;
                postEvent("queue");
                break;
            }
        }
    }

    /**
     * removes 0x00 0x00 0x03 -> 0x00 0x00
     */
    public static byte[] removeEmulationBytes(int p, byte[] src) {
        // Output can only shrink, so src.length - p is enough and is trimmed at the end. Bytes
        // before p are left out. E.g. 00 00 03 01 becomes 00 00 01; after a drop the zero count
        // restarts, so in 00 00 03 03 the second 03 is kept.
        byte[] out = new byte[src.length - p];
        int j = 0;
        int zeros = 0;
        for (int i = p, n = src.length; i < n; i++) {
            byte b = src[i];
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            out[j++] = b;
            if (b == 0) zeros++;
            else zeros = 0;
        }
        return Arrays.copyOf(out, j);
    }

    /**
     * Helper: 00 00 00 01 + NAL
     */
    public static byte[] prependStartCode(byte[] nal) {
        // A new array is zero-filled, so only byte 3 needs setting, e.g. NAL 65 88 becomes 00 00
        // 00 01 65 88.
        byte[] out = new byte[nal.length + 4];
        out[3] = 1; // 0x00 00 00 01
        System.arraycopy(nal, 0, out, 4, nal.length);
        return out;
    }

    // #endregion
}
