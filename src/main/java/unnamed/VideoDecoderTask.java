/*
 * Runs one of many small jobs chosen by tag, each reading its two operands from first and second
 * with the casts that case expects, so a wrong operand type for a tag fails with
 * ClassCastException. Tag 0 carries the most logic: it splits a start-code delimited video payload
 * into NAL units, tells HEVC from AVC, pulls out the parameter sets, parses the SPS for picture
 * size, reconfigures a MediaCodec on the decoder's surface when those sets change, and then queues
 * the frame under a backlog limit. The other tags forward decoder events, release a surface and
 * texture, update player video state and analytics, release a wake lock on a worker thread, and
 * flip a WebView proxy flag.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSource;

public final class VideoDecoderTask implements Runnable {
    /**
     * Selects the case in run; values 0 to 14 have their own case and any other value falls
     * through to default.
     */
    public final int tag;
    public final Object first;
    public final Object second;

    /**
     * Always builds a tag 8 task, which stores the track format on the player and reports it to
     * analytics.
     */
    public VideoDecoderTask(VideoEventDispatcher first, TrackFormat second, DecoderReuseInfo reuseInfo) {
        this.tag = 8;
        this.first = first;
        this.second = second;
    }

    public VideoDecoderTask(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0: {
                TextureVideoDecoder decoder = (TextureVideoDecoder) this.first;
                byte[] frameData = (byte[]) this.second;
                // Only payloads with bit 0 of the first byte set are scanned for parameter sets
                // and can clear needsReset; the backlog message below calls these keyframes, and
                // others go straight to the input queue. An empty array throws here, since byte 0
                // is read unconditionally.
                if ((frameData[0] & 1) != 0) {
                    // Split the payload after the 9-byte header into NAL units at 00 00 01 start codes.
                    ArrayList<int[]> nalUnits = new ArrayList<>(4);
                    int length = frameData.length;
                    int pos = 9;
                    int nalStart = -1;
                    while (true) {
                        // A start code matches only when all three bytes fit, so the scan stops
                        // two bytes before the end. Trace for bytes 9..13 = 00 00 00 01 67: pos 9
                        // fails because its third byte is 00, pos 10 matches, and the unit starts
                        // at 13.
                        int thirdPos = pos + 2;
                        if (thirdPos >= length) {
                            break;
                        }
                        if (frameData[pos] == 0 && frameData[pos + 1] == 0 && frameData[thirdPos] == 1) {
                            if (nalStart >= 0) {
                                int nalEnd;
                                // Trailing zeros are trimmed from the previous unit because the
                                // leading 00 of a four-byte start code sits just before the
                                // matched 00 00 01.
                                for (nalEnd = pos; nalEnd > nalStart && frameData[nalEnd - 1] == 0; nalEnd--) {
                                }
                                if (nalStart < nalEnd) {
                                    nalUnits.add(new int[]{nalStart, nalEnd});
                                }
                            }
                            // Scanning resumes after the start code, so its bytes are never
                            // matched again.
                            nalStart = pos + 3;
                            pos = nalStart;
                            continue;
                        }
                        pos++;
                    }
                    // The last unit runs to the end of the array, also minus trailing zeros; empty
                    // units are never added.
                    if (nalStart >= 0) {
                        for (; length > nalStart && frameData[length - 1] == 0; length--) {
                        }
                        if (nalStart < length) {
                            nalUnits.add(new int[]{nalStart, length});
                        }
                    }
                    // The stream is HEVC when any NAL unit is a VPS (type 32).
                    boolean hevc = false;
                    for (int[] unit : nalUnits) {
                        // HEVC NAL headers are two bytes and carry the type in bits 1 to 6 of the
                        // first byte, hence the length check and the 0x7e mask.
                        if (unit[1] - unit[0] >= 2 && (frameData[unit[0]] & 0x7e) >> 1 == 32) {
                            hevc = true;
                            break;
                        }
                    }
                    byte[] vps = null;
                    byte[] sps = null;
                    byte[] pps = null;
                    for (int[] unit : nalUnits) {
                        // AVC keeps the type in the low five bits, so it can never equal -1 and
                        // vps stays null for AVC; 7 and 8 are the AVC SPS and PPS, 33 and 34 the
                        // HEVC ones. If a type repeats, the last unit wins.
                        int nalType = hevc ? (frameData[unit[0]] & 0x7e) >> 1 : frameData[unit[0]] & 0x1f;
                        if (nalType == (hevc ? 32 : -1)) {
                            ArraysKt.copyOfRangeToIndexCheck(unit[1], frameData.length);
                            vps = Arrays.copyOfRange(frameData, unit[0], unit[1]);
                        } else if (nalType == (hevc ? 33 : 7)) {
                            ArraysKt.copyOfRangeToIndexCheck(unit[1], frameData.length);
                            sps = Arrays.copyOfRange(frameData, unit[0], unit[1]);
                        } else if (nalType == (hevc ? 34 : 8)) {
                            ArraysKt.copyOfRangeToIndexCheck(unit[1], frameData.length);
                            pps = Arrays.copyOfRange(frameData, unit[0], unit[1]);
                        }
                    }
                    // Reconfigure only when both SPS and PPS are present and there is no codec or
                    // any set differs from the stored ones. configSps holds the VPS, configPps the
                    // SPS and configVps the PPS, matching the assignments after configure, so the
                    // comparison and the stores must stay paired this way.
                    if (sps != null && pps != null && (decoder.codec == null || !Arrays.equals(vps, decoder.configSps)
                            || !Arrays.equals(sps, decoder.configPps) || !Arrays.equals(pps, decoder.configVps))) {
                        // The old codec is released before the surface check, so an invalid
                        // surface drops this frame without queuing it and leaves needsReset as it
                        // was.
                        decoder.releaseCodec();
                        Surface surface = decoder.surface;
                        if (surface == null || !surface.isValid()) {
                            return;
                        }
                        // vps is non-null exactly when the scan found an HEVC VPS, so it also
                        // picks the codec type and the SPS parser.
                        String mime = vps != null ? "video/hevc" : "video/avc";
                        Pair size;
                        if (vps != null) {
                            try {
                                // Reads follow the H.265 SPS layout: 4-bit VPS id, 3-bit max
                                // sub-layers minus one, 1-bit nesting flag, then the 96-bit
                                // general profile and level (88 plus 8 bits).
                                BitReader reader = new BitReader(TextureVideoDecoder.removeEmulationBytes(2, sps));
                                reader.readBits(4);
                                int maxSubLayersMinus1 = reader.readBits(3);
                                reader.readBits(1);
                                reader.readBits(96);
                                boolean[] subLayerProfilePresent = new boolean[maxSubLayersMinus1];
                                boolean[] subLayerLevelPresent = new boolean[maxSubLayersMinus1];
                                for (int i = 0; i < maxSubLayersMinus1; i++) {
                                    subLayerProfilePresent[i] = reader.readBits(1) != 0;
                                    subLayerLevelPresent[i] = reader.readBits(1) != 0;
                                }
                                // Reserved 2-bit pairs pad the sub-layer flags out to eight
                                // entries; with maxSubLayersMinus1 = 2 that is 4 flag bits plus 6
                                // pairs of 2, 16 bits in all.
                                if (maxSubLayersMinus1 > 0) {
                                    int reservedCount = 8 - maxSubLayersMinus1;
                                    for (int i = 0; i < reservedCount; i++) {
                                        reader.readBits(2);
                                    }
                                }
                                for (int i = 0; i < maxSubLayersMinus1; i++) {
                                    if (subLayerProfilePresent[i]) {
                                        reader.readBits(88);
                                    }
                                    if (subLayerLevelPresent[i]) {
                                        reader.readBits(8);
                                    }
                                }
                                // Skips the SPS id; a chroma format of 3 with the separate colour
                                // plane flag set is then handled as 0.
                                reader.readUnsignedExpGolomb();
                                int chromaFormat = reader.readUnsignedExpGolomb();
                                if (chromaFormat == 3 && reader.readBits(1) == 1) {
                                    chromaFormat = 0;
                                }
                                int picWidth = reader.readUnsignedExpGolomb();
                                int picHeight = reader.readUnsignedExpGolomb();
                                // Conformance window cropping
                                if (reader.readBits(1) == 1) {
                                    // Crop offsets count in chroma units: width offsets double for
                                    // 4:2:0 and 4:2:2, height offsets only for 4:2:0. Example:
                                    // 1920x1088 at 4:2:0 with bottom offset 4 gives a height of
                                    // 1088 - 4 * 2 = 1080.
                                    picWidth -= (reader.readUnsignedExpGolomb() + reader.readUnsignedExpGolomb())
                                            * (chromaFormat != 1 && chromaFormat != 2 ? 1 : 2);
                                    picHeight -= (reader.readUnsignedExpGolomb() + reader.readUnsignedExpGolomb())
                                            * (chromaFormat == 1 ? 2 : 1);
                                }
                                // Zero or negative sizes, like any parse exception, leave size
                                // null so the fallbacks below apply.
                                if (picWidth > 0 && picHeight > 0) {
                                    size = new Pair(picWidth, picHeight);
                                } else {
                                    size = null;
                                }
                            } catch (Exception e) {
                                size = null;
                            }
                        } else {
                            try {
                                BitReader reader = new BitReader(TextureVideoDecoder.removeEmulationBytes(1, sps));
                                // AVC SPS: 8-bit profile, 16 bits of constraint flags and level,
                                // then the SPS id.
                                int profileIdc = reader.readBits(8);
                                reader.readBits(16);
                                reader.readUnsignedExpGolomb();
                                // Only these 13 profiles carry chroma format, bit depths and
                                // scaling lists; for all others chroma format defaults to 1
                                // (4:2:0).
                                int[] highProfiles = {100, 110, 122, 244, 44, 83, 86, 118, 128, 138, 139, 134, 135};
                                int profileIndex = 0;
                                while (true) {
                                    if (profileIndex >= 13) {
                                        profileIndex = -1;
                                        break;
                                    }
                                    if (profileIdc == highProfiles[profileIndex]) {
                                        break;
                                    }
                                    profileIndex++;
                                }
                                int chromaFormat;
                                if (profileIndex >= 0) {
                                    chromaFormat = reader.readUnsignedExpGolomb();
                                    if (chromaFormat == 3) {
                                        reader.readBits(1);
                                    }
                                    reader.readUnsignedExpGolomb();
                                    reader.readUnsignedExpGolomb();
                                    reader.readBits(1);
                                    // Skip the scaling lists
                                    if (reader.readBits(1) == 1) {
                                        // 4:4:4 streams have 12 lists; the first 6 hold 16 entries
                                        // and the rest 64.
                                        int listCount = chromaFormat != 3 ? 8 : 12;
                                        for (int list = 0; list < listCount; list++) {
                                            if (reader.readBits(1) == 1) {
                                                int listSize = list < 6 ? 16 : 64;
                                                int nextScale = 8;
                                                int lastScale = 8;
                                                for (int j = 0; j < listSize; j++) {
                                                    if (nextScale != 0) {
                                                        // Deltas are read only to keep the reader aligned;
                                                        // once nextScale reaches 0 the rest of that list is
                                                        // implied and no more bits are read for it.
                                                        nextScale = (reader.readSignedExpGolomb() + lastScale + 256) % 256;
                                                    }
                                                    if (nextScale != 0) {
                                                        lastScale = nextScale;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    chromaFormat = 1;
                                }
                                // Skips the frame-number size and then the picture order count
                                // fields, whose layout depends on the type: type 0 has one field,
                                // type 1 a fixed part plus a cycle of signed values, other types
                                // none.
                                reader.readUnsignedExpGolomb();
                                int pocType = reader.readUnsignedExpGolomb();
                                if (pocType != 0) {
                                    if (pocType == 1) {
                                        reader.readBits(1);
                                        reader.readSignedExpGolomb();
                                        reader.readSignedExpGolomb();
                                        int cycleLength = reader.readUnsignedExpGolomb();
                                        for (int j = 0; j < cycleLength; j++) {
                                            reader.readSignedExpGolomb();
                                        }
                                    }
                                } else {
                                    reader.readUnsignedExpGolomb();
                                }
                                // Skips the reference frame count and the gaps flag that come
                                // before the size in macroblocks.
                                reader.readUnsignedExpGolomb();
                                reader.readBits(1);
                                int widthInMbs = reader.readUnsignedExpGolomb() + 1;
                                int heightInMapUnits = reader.readUnsignedExpGolomb() + 1;
                                int frameMbsOnly = reader.readBits(1);
                                if (frameMbsOnly == 0) {
                                    reader.readBits(1);
                                }
                                reader.readBits(1);
                                // Interlaced streams (frameMbsOnly 0) count map units of two field
                                // rows, doubling the height; 68 units with frameMbsOnly 1 give 68
                                // * 16 = 1088.
                                int heightFactor = 2 - frameMbsOnly;
                                int frameHeight = heightInMapUnits * heightFactor * 16;
                                int fullWidth = widthInMbs * 16;
                                int frameWidth;
                                // Frame cropping
                                if (reader.readBits(1) == 1) {
                                    int cropLeft = reader.readUnsignedExpGolomb();
                                    int cropRight = reader.readUnsignedExpGolomb();
                                    int cropTop = reader.readUnsignedExpGolomb();
                                    int cropBottom = reader.readUnsignedExpGolomb();
                                    // Crop steps are 2 pixels wide for 4:2:0 and 4:2:2, and 2 high
                                    // for 4:2:0, times heightFactor; a 120x68 macroblock 4:2:0
                                    // frame with bottom crop 4 becomes 1920x1080.
                                    frameWidth = fullWidth - (cropLeft + cropRight) * (chromaFormat != 1 && chromaFormat != 2 ? 1 : 2);
                                    frameHeight -= (cropTop + cropBottom) * (chromaFormat == 1 ? 2 : 1) * heightFactor;
                                } else {
                                    frameWidth = fullWidth;
                                }
                                if (frameWidth > 0 && frameHeight > 0) {
                                    size = new Pair(frameWidth, frameHeight);
                                } else {
                                    size = null;
                                }
                            } catch (Exception e) {
                                Log.w("VdDecoder", "SPS parse failed: " + e);
                                size = null;
                            }
                        }
                        // Width and height each fall back independently: parsed size first, then
                        // the decoder's last positive size, then 1280x720.
                        int videoWidth;
                        if (size != null) {
                            videoWidth = ((Number) size.getFirst()).intValue();
                        } else if (decoder.width > 0) {
                            videoWidth = decoder.width;
                        } else {
                            videoWidth = 1280;
                        }
                        int videoHeight = size != null ? ((Number) size.getSecond()).intValue() : decoder.height > 0 ? decoder.height : 720;
                        MediaFormat format = MediaFormat.createVideoFormat(mime, videoWidth, videoHeight);
                        if (vps != null) {
                            // HEVC puts VPS, SPS and PPS, each prefixed by a start code, together
                            // into csd-0, while AVC uses csd-0 for the SPS and csd-1 for the PPS,
                            // as MediaCodec expects.
                            format.setByteBuffer("csd-0", ByteBuffer.wrap(ArraysKt.plus(ArraysKt.plus(
                                    TextureVideoDecoder.prependStartCode(vps), TextureVideoDecoder.prependStartCode(sps)),
                                    TextureVideoDecoder.prependStartCode(pps))));
                        } else {
                            format.setByteBuffer("csd-0", ByteBuffer.wrap(TextureVideoDecoder.prependStartCode(sps)));
                            format.setByteBuffer("csd-1", ByteBuffer.wrap(TextureVideoDecoder.prependStartCode(pps)));
                        }
                        // Priority 0 asks MediaCodec for realtime handling.
                        format.setInteger("priority", 0);
                        MediaCodec codec = null;
                        try {
                            codec = TextureVideoDecoder.createCodec(mime);
                            // Low latency is requested only on API 30 and above and only when the
                            // codec reports the feature; a failed capability query counts as
                            // unsupported.
                            if (Build.VERSION.SDK_INT >= 30) {
                                MediaCodecInfo.CodecCapabilities capabilities;
                                try {
                                    capabilities = codec.getCodecInfo().getCapabilitiesForType(mime);
                                } catch (Exception e) {
                                    capabilities = null;
                                }
                                if (capabilities != null && capabilities.isFeatureSupported("low-latency")) {
                                    format.setInteger("low-latency", 1);
                                }
                            }
                            codec.setCallback(decoder.frameAvailableListener, decoder.decoderHandler);
                            codec.configure(format, surface, null, 0);
                            codec.start();
                        } catch (Exception e) {
                            // Any failure in create, configure or start releases the first codec
                            // and retries once with the platform's default decoder for the MIME
                            // type, with low latency set to 0.
                            String codecName = codec != null ? codec.getName() : null;
                            Log.e("VdDecoder", "configure " + codecName + " failed: " + e + ", falling back to default decoder");
                            if (codec != null) {
                                try {
                                    codec.release();
                                } catch (Exception ignored) {
                                }
                            }
                            MediaCodec fallback = codec;
                            try {
                                format.setInteger("low-latency", 0);
                                fallback = MediaCodec.createDecoderByType(mime);
                                fallback.setCallback(decoder.frameAvailableListener, decoder.decoderHandler);
                                fallback.configure(format, surface, null, 0);
                                fallback.start();
                            } catch (Exception fallbackError) {
                                Log.e("VdDecoder", "fallback decoder failed: " + fallbackError);
                                if (fallback != null) {
                                    try {
                                        fallback.release();
                                    } catch (Exception ignored) {
                                    }
                                }
                                // If the fallback fails too, the frame is dropped and no codec or
                                // parameter set is stored.
                                return;
                            }
                            codec = fallback;
                        }
                        // Stored only after start succeeds, with the rendered-frame listener on
                        // the same decoderHandler as the input callback.
                        decoder.codec = codec;
                        codec.setOnFrameRenderedListener(new FrameRenderedListener(decoder), decoder.decoderHandler);
                        decoder.configSps = vps;
                        decoder.configPps = sps;
                        decoder.configVps = pps;
                        // The texture buffer and the size notice use the final width and height,
                        // fallbacks included.
                        SurfaceTexture surfaceTexture = decoder.surfaceTexture;
                        if (surfaceTexture != null) {
                            surfaceTexture.setDefaultBufferSize(videoWidth, videoHeight);
                        }
                        decoder.notifySize(videoWidth, videoHeight);
                        Log.i("VdDecoder", "decoder " + codec.getName() + " configured " + videoWidth + "x" + videoHeight
                                + " lowLatency=" + format.containsKey("low-latency"));
                    }
                    // Reached when the flagged frame needed no reconfiguration or it succeeded,
                    // including frames without SPS and PPS; this is what lets queuing resume after
                    // a backlog drop.
                    decoder.needsReset = false;
                }
                MediaCodec activeCodec = decoder.codec;
                if (activeCodec != null && !decoder.needsReset) {
                    ArrayQueue queue = decoder.inputDataQueue;
                    int backlog = queue.size;
                    // At 10 or more queued inputs the whole queue and this frame are dropped, and
                    // needsReset then blocks further frames until one with bit 0 set arrives.
                    if (backlog >= 10) {
                        Log.w("VdDecoder", "input backlog " + backlog + ", dropping until next keyframe");
                        decoder.inputDataQueue.clear();
                        decoder.needsReset = true;
                        decoder.postEvent("backlog");
                    } else {
                        // The frame is appended before queueInput runs, so that call can see it.
                        queue.addLast(frameData);
                        decoder.queueInput(activeCodec);
                    }
                }
                return;
            }
            case 1: {
                TextureVideoDecoder decoder = (TextureVideoDecoder) this.first;
                String reason = (String) this.second;
                // Events are dropped while no sink is attached; the error arrives as a map with
                // event and reason keys.
                EventStreamSink eventSink = decoder.eventSink;
                if (eventSink != null) {
                    eventSink.success(MapsKt.mapOf(new Pair("event", "error"), new Pair("reason", reason)));
                }
                return;
            }
            case 2: {
                EventStreamSink eventSink = ((TextureVideoDecoder) this.first).eventSink;
                if (eventSink != null) {
                    // Forwards the prepared map unchanged.
                    eventSink.success((Map) this.second);
                }
                return;
            }
            case 3: {
                Surface surface = (Surface) this.first;
                TextureRegistry.SurfaceTextureEntry textureEntry = (TextureRegistry.SurfaceTextureEntry) this.second;
                // Surface and texture entry are released in separate try blocks, so a failure on
                // one is logged and the other is still released.
                if (surface != null) {
                    try {
                        surface.release();
                    } catch (Exception e) {
                        Log.w("VdDecoder", "surface release: " + e);
                    }
                }
                if (textureEntry != null) {
                    try {
                        textureEntry.release();
                    } catch (Exception e) {
                        Log.w("VdDecoder", "texture release: " + e);
                    }
                }
                return;
            }
            // Tags 4, 5 and 10 hand both operands to static methods of the WebRTC classes.
            case 4:
                VideoFileRenderer.a((VideoFileRenderer) this.first, (VideoFrame) this.second);
                return;
            case 5:
                VideoFileRenderer.c((VideoFileRenderer) this.first, (CountDownLatch) this.second);
                return;
            case 6:
                ((VideoEventDispatcher) this.first).listener.player.videoListener.onVideoEvent((VideoEvent) this.second);
                return;
            case 7: {
                VideoDimensions videoSize = (VideoDimensions) this.second;
                PlayerImpl player = ((VideoEventDispatcher) this.first).listener.player;
                // The size is stored before event 25 is sent, so listeners reading
                // player.videoSize see the new value.
                player.videoSize = videoSize;
                player.listeners.sendEvent(25, new VideoSizeEvent(videoSize));
                return;
            }
            case 8: {
                PlayerImpl player = ((VideoEventDispatcher) this.first).listener.player;
                player.videoFormat = (TrackFormat) this.second;
                AnalyticsDispatcher analytics = player.analytics;
                // Reported with the reading event time, after the format is stored.
                analytics.sendEvent(analytics.readingEventTime(), 1017, new AnalyticsEventAction(4));
                return;
            }
            case 9: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.first;
                DecoderCounterSet counters = (DecoderCounterSet) this.second;
                // Empty lock makes the counters' latest values visible to this thread.
                synchronized (counters) {
                }
                PlayerImpl player = dispatcher.listener.player;
                AnalyticsDispatcher analytics = player.analytics;
                // Event 1020 is tied to the currently playing period, and videoFormat is cleared
                // only after it is sent.
                AnalyticsEventTime eventTime = analytics.eventTimeFor((MediaPeriodKey) analytics.periodTracker.playingPeriod);
                analytics.sendEvent(eventTime, 1020, new PairedEventAction(eventTime, counters, 12));
                player.videoFormat = null;
                return;
            }
            case 10:
                VideoSource.c((VideoSource) this.first, (VideoFrame) this.second);
                return;
            case 11: {
                WakeLockRunner runner = (WakeLockRunner) this.first;
                AtomicBoolean releaseRequested = (AtomicBoolean) this.second;
                ReplySender replySender = (ReplySender) runner.holder;
                // The release itself runs on a new thread, off the thread that runs this task;
                // nothing happens if release was not requested.
                if (releaseRequested.get()) {
                    new Thread(new VideoDecoderTask(12, replySender, releaseRequested), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            case 12: {
                ReplySender replySender = (ReplySender) this.first;
                AtomicBoolean releaseRequested = (AtomicBoolean) this.second;
                // The flag is read again under the lock on replySender, since it may have changed
                // after tag 11 checked it; a null wake lock is skipped.
                synchronized (replySender) {
                    if (releaseRequested.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) replySender.wakeLock;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
            // Reports ok when the holder's value is true and no_focus otherwise.
            case 13:
                ((Function1) this.first).invoke(((BooleanHolder) this.second).value ? "ok" : "no_focus");
                return;
            case 14: {
                WebViewProxy webViewProxy = (WebViewProxy) this.first;
                MethodChannel.Result methodResult = (MethodChannel.Result) this.second;
                // Disables the proxy and answers with null; a missing result is allowed here.
                webViewProxy.enabled = false;
                if (methodResult != null) {
                    methodResult.success(null);
                }
                return;
            }
            default: {
                WebViewProxy webViewProxy = (WebViewProxy) this.first;
                MethodChannel.Result resultCallback = (MethodChannel.Result) this.second;
                // Tag 15 and any unknown tag enable the proxy and answer true; unlike tag 14 the
                // result is not null-checked, so callers must pass one.
                webViewProxy.enabled = true;
                resultCallback.success(Boolean.TRUE);
                return;
            }
        }
    }
}
