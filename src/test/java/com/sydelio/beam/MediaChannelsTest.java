/*
 * Robolectric tests for the media channels: a texture video decoder fed Annex-B packets, its event
 * channel, a PCM audio output and a frame extractor that returns JPEG frames. The decoder and the
 * audio output each run a worker thread whose looper must be idled before their work shows. What
 * they post back runs on the main looper, after which takeToDart returns the messages sent to
 * Dart. Tests that check decoder events call listen on the events channel first.
 */
package com.sydelio.beam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import unnamed.AudioOutputChannel;
import unnamed.TextureVideoDecoder;
import unnamed.SurfaceTextureRegistryEntry;
import unnamed.DartExecutor;

public class MediaChannelsTest extends AppTestBase {
    static final String DEC = "otter.vd/decoder", EVENTS = "otter.vd/decoder_events", AUDIO = "otter.vd/audio_out",
            FRAMES = "otter.vd/frame_extractor";
    // Annex-B access units (parameter sets and a slice) whose SPS gives 1920x1080.
    static final String AVC = "000000016742c028da01e0089f95" + "0000000168cfe4" + "00000001658884";
    /**
     * The HEVC counterpart of AVC. Feeding it yields the same SIZE event.
     */
    static final String HEVC = "0000000140010c01ffff016000000300900000030000030078959809"
            + "00000001420101016000000300900000030000030078a003c0801107cb" + "000000014401c078" + "0000000126018af0";
    /**
     * The size event as takeToDart renders it: channel, method, then the JSON payload.
     */
    static final String SIZE = EVENTS + " event {\"event\":\"size\",\"width\":1920,\"height\":1080}";

    /** A decoder packet: flags (bit 0 = key frame), the pts as 8 little-endian bytes, then the payload. */
    static byte[] packet(int flags, String hex) {
        // Nine header bytes hold the flags byte and eight pts bytes that stay zero, so every
        // packet has pts 0. Each pair of hex digits fills one payload byte, so "0000000168cfe4"
        // gives 7 payload bytes in a 16-byte packet.
        byte[] b = new byte[9 + hex.length() / 2];
        b[0] = (byte) flags;
        for (int i = 9; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * (i - 9), 2 * (i - 9) + 2), 16);
        }
        return b;
    }

    TextureVideoDecoder decoder() {
        return app.main.get().videoDecoder;
    }

    /** Sends without settling, lets the decoder thread finish, then runs what it posted to main. */
    List<String> send(String method, Object args) {
        // The call must succeed. Its effects appear only after the decoder looper and then the
        // main looper are idled, in that order, since the decoder thread posts its events to main.
        DartExecutor.Reply r = app.messenger().call(DEC, method, args);
        assertEquals("success", r.kind);
        shadowOf(decoder().decoderThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return app.messenger().takeToDart();
    }

    void elapse() {
        // Moves the main clock on by one second, so that time-based statistics have a full
        // interval behind them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void decoderConfiguresAvcAndHevcAndReportsSizeAndStats() throws Exception {
        // Registers a hardware HEVC decoder with surface output. This makes supportsHevc true, and
        // it is the codec later picked for HEVC.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.vendor.hevc.decoder")
                .setIsHardwareAccelerated(true).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/hevc", 1920, 1080))
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build()).build());
        assertEquals(true, value(DEC, "supportsHevc", null));
        // Starts the event stream before any packet, so the events below are captured.
        value(EVENTS, "listen", null);
        // init answers a map whose textureId is the id of the texture entry it registered.
        Map<?, ?> first = (Map<?, ?>) value(DEC, "init", Map.of("w", 1280, "h", 720));
        TextureVideoDecoder d = decoder();
        SurfaceTextureRegistryEntry entry = d.textureEntry;
        assertEquals(entry.id, first.get("textureId"));
        // The size comes from the SPS, not from init's 1280x720; the output goes to the surface.
        assertEquals(List.of(SIZE), send("feed", packet(1, AVC)));
        // One key frame counts as one submitted frame and one decoded frame.
        assertEquals(1, d.submittedFrames);
        assertEquals(1, d.decodedFrames);
        elapse();
        // After the second has passed, the next packet produces a stats event. Two submitted
        // frames give submittedFps 2.0.
        List<String> stats = send("feed", packet(0, "00000001419a0204"));
        assertTrue(stats.toString(), stats.get(0).startsWith(EVENTS + " event {\"event\":\"stats\",\"submittedFps\":2.0"));
        // A second init swaps the texture, releases the first one and reports the size again; the HEVC SPS
        // parse reads the 96 profile bits at once.
        assertNotEquals(first, value(DEC, "init", Map.of("w", 1280, "h", 720)));
        assertEquals(List.of(SIZE), send("feed", packet(1, HEVC)));
        // By this point the first texture entry has been released.
        assertTrue(entry.released);
        assertEquals("c2.vendor.hevc.decoder", d.codec.getName());
        // The counters start again with the new init, so the single HEVC packet counts as one.
        assertEquals(1, d.submittedFrames);
    }

    @Test
    public void decoderDropsWhatItCannotDecodeAndReportsErrors() throws Exception {
        TextureVideoDecoder d = decoder();
        // No HEVC codec is registered in this test, so the answer is false.
        assertEquals(false, value(DEC, "supportsHevc", null));
        assertEquals("notImplemented", call(DEC, "seek", null).kind);
        value(EVENTS, "listen", null);
        // Bad arguments, and a key frame before init (no surface) are dropped.
        assertEquals(List.of(), send("feed", Map.of("data", 1)));
        // Nine bytes make a header with an empty payload, which is dropped as well.
        assertEquals(List.of(), send("feed", new byte[9]));
        assertEquals(List.of(), send("feed", packet(1, AVC)));
        // A key frame that arrives before init creates no codec.
        assertNull(d.codec);
        // init also works without a width and height.
        value(DEC, "init", Map.of());
        // Before the first key frame, frames are dropped.
        send("feed", packet(0, "00000001419a0204"));
        // A non-key frame does not create the codec.
        assertNull(d.codec);
        elapse();
        // The key frame after init creates the codec.
        send("feed", packet(1, AVC));
        // A packet larger than the codec's input buffer drops the codec until the next key frame.
        assertEquals(List.of(EVENTS + " event {\"event\":\"error\",\"reason\":\"queue\"}"),
                send("feed", packet(0, "00".repeat(600))));
        // The oversized packet reported a queue error, released the codec and set needsReset, so
        // the next key frame rebuilds the codec.
        assertNull(d.codec);
        assertTrue(d.needsReset);
        // Ten packets waiting for input buffers: the next one clears them and waits for a key frame.
        elapse();
        // Pausing the decoder looper keeps the fed packets queued: one key frame and nine others,
        // ten in all.
        shadowOf(d.decoderThread.getLooper()).pause();
        app.messenger().call(DEC, "feed", packet(1, AVC));
        for (int i = 0; i < 9; i++) {
            app.messenger().call(DEC, "feed", packet(0, "00000001419a0204"));
        }
        // The eleventh packet finds the backlog full, reports it and empties the queue, so no
        // frame was submitted.
        assertEquals(List.of(EVENTS + " event {\"event\":\"error\",\"reason\":\"backlog\"}"),
                send("feed", packet(0, "00000001419a0204")));
        assertEquals(0, d.inputDataQueue.size);
        assertEquals(0, d.submittedFrames);
        // The looper is unpaused so later idling runs it again.
        shadowOf(d.decoderThread.getLooper()).unPause();
    }

    @Test
    public void decoderDisposeAndDetachReleaseCodecSurfaceTextureAndThread() throws Exception {
        TextureVideoDecoder d = decoder();
        value(DEC, "init", Map.of("w", 640, "h", 360));
        send("feed", packet(1, AVC));
        SurfaceTextureRegistryEntry entry = d.textureEntry;
        android.view.Surface surface = d.surface;
        // dispose answers null after releasing the codec, the texture entry and its surface.
        assertNull(value(DEC, "dispose", null));
        assertNull(d.codec);
        assertTrue(entry.released);
        assertFalse(surface.isValid());
        value(DEC, "init", Map.of());
        send("feed", packet(1, AVC));
        entry = d.textureEntry;
        surface = d.surface;
        // Destroying the activity detaches the channels and ends the decoder thread. join waits up
        // to five seconds for the thread to finish.
        app.main.pause().stop().destroy();
        d.decoderThread.join(5000);
        assertFalse(d.decoderThread.isAlive());
        assertNull(d.codec);
        // Settling runs the work posted to main before the texture and the surface are checked.
        app.settle();
        assertTrue(entry.released);
        assertFalse(surface.isValid());
        // With the channels detached, calls give null instead of a Reply.
        assertNull(call(DEC, "init", null));
        assertNull(call(EVENTS, "listen", null));
    }

    @Test
    public void audioOutputPlaysPcmUntilStopped() throws Exception {
        List<byte[]> played = new ArrayList<>();
        // Each write to an AudioTrack is added to played, one entry per write.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
        AudioOutputChannel ch = app.main.get().audioOutputChannel;
        assertNull(value(AUDIO, "start", Map.of("sampleRate", 44100, "channels", 1)));
        // The worker owns the track, which is built from the requested sample rate and channel
        // count and is started playing.
        AudioTrack track = ch.worker.track;
        assertEquals(44100, track.getSampleRate());
        assertEquals(1, track.getChannelCount());
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.getPlayState());
        // Sends 3840 bytes of PCM in a map with a pts, then two bytes as a bare array, so both
        // argument forms are covered.
        byte[] pcm = new byte[3840];
        Arrays.fill(pcm, (byte) 7);
        assertNull(value(AUDIO, "feed", Map.of("data", pcm, "ptsMicros", 20000)));
        assertNull(value(AUDIO, "feed", new byte[] {1, 2}));
        // Writes happen on the worker's looper, so it is idled before the played data is checked.
        shadowOf(ch.worker.thread.getLooper()).idle();
        assertEquals(2, played.size());
        assertArrayEquals(pcm, played.get(0));
        assertArrayEquals(new byte[] {1, 2}, played.get(1));
        // stop releases the track and drops the worker.
        assertNull(value(AUDIO, "stop", null));
        assertNull(ch.worker);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }

    @Test
    public void audioOutputFailuresAndDetach() throws Exception {
        AudioOutputChannel ch = app.main.get().audioOutputChannel;
        // Feeding without a running output fails with audio_failed.
        assertEquals("[audio_failed, audio output is not running, null]",
                Arrays.toString((Object[]) call(AUDIO, "feed", new byte[4]).value));
        // A channel count of 3 is refused, and no worker is left behind.
        assertEquals("unsupported channel count 3", ((Object[]) call(AUDIO, "start", Map.of("channels", 3)).value)[1]);
        assertNull(ch.worker);
        assertEquals("notImplemented", call(AUDIO, "pause", null).kind);
        // A start overtaken by another one fails; the later one runs.
        DartExecutor.Reply superseded = app.messenger().call(AUDIO, "start", Map.of());
        // app.messenger().call does not settle, so the first start is still open when this second
        // one arrives. The second succeeds and the first fails as superseded.
        assertNull(value(AUDIO, "start", Map.of()));
        assertEquals("audio output was superseded", ((Object[]) superseded.value)[1]);
        // A track that stops taking data ends the session and Dart is told.
        ch.worker.track.release();
        // Feeding a released track makes the write fail on the worker thread. The failure is
        // posted to main, which tells Dart and clears the worker.
        app.messenger().call(AUDIO, "feed", new byte[4]);
        shadowOf(ch.worker.thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AUDIO + " audioFailed null"), app.messenger().takeToDart());
        assertNull(ch.worker);
        value(AUDIO, "start", Map.of());
        int session = ch.worker.session;
        // A failure reported for an older session is ignored, which is why the worker is still
        // there for the next step.
        ch.onWorkerFailure(session - 1);
        // A suspension for the current session sends audioSuspended to Dart and clears the worker.
        ch.worker.onSuspended.invoke(session);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AUDIO + " audioSuspended null"), app.messenger().takeToDart());
        assertNull(ch.worker);
        // Detach ends a running session and its thread.
        value(AUDIO, "start", Map.of());
        // The thread is kept so it can be joined after the activity is destroyed.
        Thread thread = ch.worker.thread;
        app.main.pause().stop().destroy();
        thread.join(5000);
        assertFalse(thread.isAlive());
        // Once detached, the channel answers null.
        assertNull(call(AUDIO, "start", null));
    }

    @Test
    public void frameAtAnswersTheFrameScaledToMaxEdge() throws Exception {
        Bitmap frame = Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // 2_000_000 µs is the 2000 ms that the call below asks for.
        ShadowMediaMetadataRetriever.addFrame("/tmp/clip.mp4", 2_000_000L, frame);
        // maxEdge bounds the longer side, so 1920 becomes 320 and 1080 scales to 1080 * 320 / 1920
        // = 180.
        byte[] jpeg = (byte[]) value(FRAMES, "frameAt", Map.of("path", "/tmp/clip.mp4", "timeMs", 2000, "maxEdge", 320));
        Bitmap image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(320, image.getWidth());
        assertEquals(180, image.getHeight());
        // The centre pixel stays close to pure red after JPEG compression.
        assertTrue(Color.red(image.getPixel(160, 90)) > 240 && Color.green(image.getPixel(160, 90)) < 16);
        ShadowMediaMetadataRetriever.addFrame("/tmp/clip.mp4", 0L, frame);
        // Without timeMs the frame at time 0 is taken, and without maxEdge the width comes out as
        // 480.
        jpeg = (byte[]) value(FRAMES, "frameAt", Map.of("path", "/tmp/clip.mp4"));
        assertEquals(480, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void frameAtAnswersNullOrAnErrorWithoutAFrame() throws Exception {
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/tmp/broken.mp4"), new IllegalArgumentException("not a video"));
        // An empty or missing path answers null, and so does a file with no frame at the requested
        // time.
        assertNull(value(FRAMES, "frameAt", Map.of("path", "")));
        assertNull(value(FRAMES, "frameAt", Map.of()));
        assertNull(value(FRAMES, "frameAt", Map.of("path", "/tmp/empty.mp4", "timeMs", 5)));
        // An exception from the retriever becomes a frame_failed error carrying the exception's
        // message.
        assertEquals("[frame_failed, not a video, null]",
                Arrays.toString((Object[]) call(FRAMES, "frameAt", Map.of("path", "/tmp/broken.mp4")).value));
        assertEquals("notImplemented", call(FRAMES, "thumbnail", null).kind);
    }
}
