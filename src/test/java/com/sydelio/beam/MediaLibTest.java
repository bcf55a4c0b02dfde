package com.sydelio.beam;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.*;

/** The media fragments, each called through its own code. */
@RunWith(RobolectricTestRunner.class)
public class MediaLibTest {
    private static final long UNSET = -9223372036854775807L;

    private static byte[] twice(byte[] junk, byte[] frame) {
        return ByteBuffer.allocate(junk.length + 2 * frame.length).put(junk).put(frame).put(frame).array();
    }

    private static TrackOutput track(AudioElementaryReader reader) {
        ExtractorOutput out = new ExtractorOutput();
        reader.createTracks(out, new TrackIdGenerator(1, 2, 1));
        return out.tracks.get(2);
    }

    @Test
    public void ac3FramesBecomeTimedSamples() {
        // 48 kHz, frmsizecod 8 (64 kbit/s): 256-byte frames of 1536 samples; acmod 2 (stereo).
        byte[] frame = new byte[256];
        frame[0] = 0x0B; frame[1] = 0x77; frame[4] = 8; frame[5] = 0x40; frame[6] = 0x40;
        byte[] stream = twice(new byte[] {0x0B}, frame);
        AudioElementaryReader reader = new AudioElementaryReader("video/mp2t");
        TrackOutput out = track(reader);
        reader.packetStarted(4, 1000L);
        reader.consume(new ParsableByteArray(Arrays.copyOf(stream, 60)));  // the header arrives in two parts
        reader.consume(new ParsableByteArray(Arrays.copyOfRange(stream, 60, stream.length)));
        assertEquals("audio/ac3 48000 2 512 2", out.format.sampleMimeType + " " + out.format.sampleRate + " " + out.format.channelCount + " " + out.data.size() + " " + out.samples.size());
        assertArrayEquals(new long[] {1000, 1, 256, 0}, out.samples.get(0));
        assertEquals(33000, out.samples.get(1)[0]);
        reader.seek();  // a reset forgets the time: the next frame has none
        assertThrows(IllegalStateException.class, () -> reader.consume(new ParsableByteArray(frame)));
    }

    @Test
    public void ac4FramesBecomeTimedSamples() {
        // 0xAC40, frame size 60 + 4; 48 kHz, frame rate index 1 (2000 samples).
        byte[] frame = new byte[64];
        frame[0] = (byte) 0xAC; frame[1] = 0x40; frame[3] = 60; frame[5] = 0x04; frame[6] = 0x40;
        byte[] stream = twice(new byte[] {(byte) 0xAC, 0x11}, frame);
        AudioElementaryReader reader = new AudioElementaryReader(0, 1, "de", "video/mp2t");
        TrackOutput out = track(reader);
        reader.packetStarted(4, 0L);
        reader.consume(new ParsableByteArray(stream));
        assertEquals("audio/ac4 48000 128", out.format.sampleMimeType + " " + out.format.sampleRate + " " + out.data.size());
        assertArrayEquals(new long[] {41666, 1, 64, 0}, out.samples.get(1));
    }

    @Test
    public void chunkedSampleStreamReadsAndSkipsEvents() {
        ChunkInfo e = new ChunkInfo("urn:x", "v", 10, 1, new byte[] {1});
        ChunkInfo[] events = {e, e, e};
        ChunkedSampleStream stream = new ChunkedSampleStream(new ChunkList(new long[] {100, 200, 300}, events), new SampleFormat(), false);
        DecryptBuffer holder = new DecryptBuffer(0);
        SampleHolder sample = new SampleHolder();
        assertEquals(-5, stream.read(holder, sample, 0));
        assertSame(stream.formatHolder, holder.format);
        assertEquals(-4, stream.read(holder, new SampleHolder(), 1));  // a peek: the index stays
        assertEquals(-4, stream.read(holder, sample, 0));
        assertArrayEquals(new DecryptBuffer(2).decrypt(e), Arrays.copyOf(sample.data.array(), sample.data.position()));
        assertEquals(100, sample.timeUs);
        assertEquals(2, stream.skipData(350));
        assertEquals(0, stream.skipData(50));
        assertEquals(-4, stream.read(holder, sample, 0));
        assertEquals(4, sample.flags);  // end of stream
        stream.updateChunks(new ChunkList(new long[] {100, 200, 300}, events), true);
        assertEquals(-3, stream.read(holder, sample, 0));
    }

    @Test
    public void singlePeriodSourceCreatesReleasesAndPublishes() {
        MediaItem item = new MediaItem(new LocalConfiguration(Uri.parse("file:///a.mp4"), 2));
        DrmSessionManager drm = new DrmSessionManager();
        DataSource data = new DataSource();
        SinglePeriodMediaSource source = new SinglePeriodMediaSource(item, () -> data, new CallbackDispatcher(0, null), drm, null, null);
        List<Timeline> published = new ArrayList<>();
        TransferListener listener = new TransferListener() {};
        java.util.function.BiConsumer<BaseMediaSource, Timeline> caller = (s, t) -> published.add(t);
        source.prepareSource(caller, listener, "player");
        assertEquals(1, drm.prepareCount);
        assertTrue(published.get(0).getWindow(0, new WindowHolder(), 0).isPlaceholder);
        source.onSourceInfoRefreshed(5_000_000L, new SourceInfo(false, true), false);
        source.onSourceInfoRefreshed(5_000_000L, new SourceInfo(false, true), false);  // unchanged: not again
        source.onSourceInfoRefreshed(9L, new SourceInfo(true, true), false);  // estimated after complete: ignored
        assertEquals(2, published.size());
        SinglePeriodTimeline timeline = (SinglePeriodTimeline) published.get(1);
        assertTrue(timeline.durationUs == 5_000_000L && timeline.isSeekable);
        ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) source.createPeriod(new MediaPeriodId("p", 0), null, 0);
        assertTrue(period.uri.equals(item.b.a) && data.transferListeners.equals(Arrays.asList(listener)));
        SampleQueue queue = new SampleQueue();
        DrmSession session = queue.h = new DrmSession();
        queue.writeIndex = 4;
        period.J = new SampleQueue[] {queue};
        period.M = true;
        source.releasePeriod(period);
        assertTrue(period.e0 && period.A.released && queue.readIndex == 4 && session.referenceCount == 0 && queue.h == null);
        source.releaseSource(caller);
        assertEquals(0, drm.prepareCount);
    }

    @Test
    public void singleWindowTimelineHasOneWindowAndPeriod() {
        PlayableItem item = new PlayableItem(null);
        SingleWindowTimeline timeline = new SingleWindowTimeline(item);
        assertEquals(1, timeline.getWindowCount() * timeline.getPeriodCount());
        WindowHolder window = timeline.getWindow(0, new WindowHolder(), 0);
        assertTrue(window.mediaItem == item && window.isPlaceholder && window.isDynamic);
        assertSame(DummyUid.UID, timeline.getPeriod(0, new PeriodHolder(), true).uid);
        assertEquals(0, timeline.getIndexOfPeriod(timeline.getUidOfPeriod(0)));
        assertEquals(-1, timeline.getIndexOfPeriod("other"));
    }

    @Test
    public void flacSeekClampsToTheSamples() {
        PayloadHandler seek = new PayloadHandler(0, new StreamInfo(44100, 200000));
        assertEquals(110250, seek.toFrame(2_500_000L));
        assertEquals(0, seek.toFrame(-1L));
        assertEquals(199999, seek.toFrame(60_000_000L));
    }

    private static final class Captions implements CaptionReader.Output {
        final List<Object> got = new ArrayList<>();

        public void sampleData(ParsableByteArray data, int length) {
            byte[] b = new byte[length];
            data.readBytes(b, 0, length);
            got.add(Arrays.toString(b));
        }

        public void sampleMetadata(long timeUs, int flags, int size, int offset) { got.add(timeUs + "/" + size); }
    }

    @Test
    public void seiReadersHandCaptionsToTheirOutputs() {
        byte[] sei = {4, 14, (byte) 0xB5, 0, 0x31, 0x47, 0x41, 0x39, 0x34, 3, 0x41, (byte) 0xFF, (byte) 0xFC, 0x14, 0x2C, (byte) 0xFF, (byte) 0x80};
        Captions a = new Captions(), b = new Captions(), c = new Captions();
        new PayloadHandler(0, new CaptionReader(new Captions[] {a})).onTimed(7L, new ParsableByteArray(sei));
        new CallbackDispatcher(7, new CaptionReader(new Captions[] {b})).onTimed(7L, new ParsableByteArray(sei));
        new CallbackDispatcher(6, new CaptionReader(new Captions[] {c})).onTimed(9L, new ParsableByteArray(Arrays.copyOfRange(sei, 10, 15)));
        assertEquals("[[-4, 20, 44], 7/3] [[-4, 20, 44], 7/3] [[-4, 20, 44], 9/3]", a.got + " " + b.got + " " + c.got);
    }

    @Test
    public void cueWriterQueuesSerialisedCues() {
        CueSampleQueue queue = new CueSampleQueue();
        CallbackDispatcher writer = new CallbackDispatcher(8, queue);
        CueList cues = new CueList(Arrays.asList("hi"));
        writer.accept(new TimedCues(cues, 1000, 500));
        queue.seekTimeUs = 2000;
        writer.accept(new TimedCues(cues, 1000, 500));  // ends before the seek: listed only
        writer.accept(new TimedCues(cues, 1800, 500));
        assertEquals("3 2 1800", queue.samples.size() + " " + queue.written.size() + " " + queue.written.get(1).timeUs);
        assertArrayEquals(CueSerializer.encode(500, cues), queue.written.get(0).data);
    }

    @Test
    public void framesKeysAndTokensCompareByValue() {
        CommentFrame c = new CommentFrame("eng", "d", "t");
        assertTrue(c.equals(new CommentFrame("eng", "d", "t")) && !c.equals(new CommentFrame("eng", "d", null)));
        assertEquals("COMM: language=eng, description=d, text=t", c.toString());
        DomainDescriptionKey k = new DomainDescriptionKey("com.apple", "desc", "k");
        // The key is compared though not printed.
        assertTrue(k.equals(new DomainDescriptionKey("com.apple", "desc", "k")) && !k.equals(new DomainDescriptionKey("com.apple", "desc", "j")));
        assertEquals("----: domain=com.apple, description=desc", k.toString());
        assertEquals(new NumericToken(1, "n", "0x1F"), new NumericToken(1, "n", "0x1F"));
        assertEquals(new NumericToken("n", 2.5), new NumericToken("n", 2.5));
        assertNotEquals(new NumericToken("n", 0.0), new NumericToken("n", -0.0));
        assertThrows(IllegalArgumentException.class, () -> new NumericToken(1, "n", "12"));
    }

    private static AudioRecordConfig config(String codec, int channels, int pause) {
        return new AudioRecordConfig("r", codec, 0, 44100, channels, null, false, false, false, false, null, false, false, 16, false, 0, pause, null);
    }

    private static String describe(AudioRecordConfig c) {
        return c.codec + " " + c.pauseBehavior + " " + c.channelCount + " ";
    }

    @Test
    public void audioRecordConfigMapsEncodersAndInterruptions() {
        // Blanked names match nothing: "aacLc" and "" fall to the default.
        assertEquals("Wav NONE 1 Opus PAUSE_RESUME 2 AacLc PAUSE 2 AacLc NONE 1",
                describe(config("wav", 0, 0)) + describe(config("opus", 6, 2)) + describe(config("aacLc", 2, 7)) + describe(config("", 1, 0)).trim());
    }

    @Test
    public void displayRefreshHelperSamplesVsyncAndPeriod() {
        DisplayRefreshHelper helper = new DisplayRefreshHelper(Choreographer.getInstance(), RuntimeEnvironment.getApplication().getSystemService(DisplayManager.class));
        helper.scheduleFrame();
        assertEquals((long) (1E09 / 60f), helper.pendingFrameTimeNanos);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotEquals(UNSET, helper.frameTimeNanos);
        helper.onDisplayChanged();
        assertTrue(helper.frameTimeNanos == UNSET && helper.pendingFrameTimeNanos == UNSET);
        helper.onDisplayChanged(0);
        assertEquals((long) (1E09 / 60f), helper.pendingFrameTimeNanos);
    }

    @Test
    public void surfaceFrameRateFollowsItsRules() {
        SurfaceFrameRateController c = new SurfaceFrameRateController(RuntimeEnvironment.getApplication());
        c.surface = new Surface(new SurfaceTexture(0));
        c.frameRateModel.primaryWindow.frameCount = 50;
        c.frameRateModel.primaryWindow.timespan = 1_000_000_000L;
        c.updateFrameRate();
        assertEquals("50.0 0.0", c.lastFrameRate + " " + c.appliedFrameRate);  // not enabled: no preference
        c.enabled = true;
        c.scale = 0.5f;
        c.setFrameRate(false);
        assertEquals(25f, c.appliedFrameRate, 0f);
        c.frameRateModel.primaryWindow.frameCount = 0;  // back to unknown: waits for 30 frames
        c.updateFrameRate();
        assertEquals(50f, c.lastFrameRate, 0f);
        c.frameRateModel.frameCount = 30;
        c.updateFrameRate();
        assertEquals("-1.0 0.0", c.lastFrameRate + " " + c.appliedFrameRate);
        c.appliedFrameRate = 24f;
        c.changeStrategy = Integer.MIN_VALUE;
        c.clearFrameRate();
        assertEquals(24f, c.appliedFrameRate, 0f);
        c.changeStrategy = 0;
        c.clearFrameRate();
        assertEquals(0f, c.appliedFrameRate, 0f);
    }

    @Test
    public void loggingFlagHolderBranches() throws Exception {
        assertEquals("IncorrectFragmentation{expected=false}", LoggingFlagHolder.FRAGMENTATION_VALID.toString());
        ByteBuffer payload = ByteBuffer.wrap(new byte[] {(byte) 0x80, 0});
        assertFalse(new LoggingFlagHolder(new SequenceHeader(), new Obu(6, payload)).loggingEnabled);
        assertEquals(0, payload.position());
        assertTrue(new LoggingFlagHolder(new SequenceHeader(), new Obu(3, ByteBuffer.wrap(new byte[] {0x40}))).loggingEnabled);
        assertThrows(NotYetImplementedException.class, () -> new LoggingFlagHolder(new SequenceHeader(), new Obu(3, ByteBuffer.wrap(new byte[] {0x10}))));
        LoggingFlagHolder holder = new LoggingFlagHolder();
        holder.setLoggingEnabled(true);
        holder.log("Net", "hello");
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("AS/Net").get(0).msg.equals("hello"));
    }

    @Test
    public void frameRenderedListenersPassTheTime() {
        for (int kind = 0; kind < 2; kind++) {
            FrameRenderer renderer = new FrameRenderer(Looper.getMainLooper());
            new FrameRenderedListener(null, renderer, kind).onFrameRendered(null, 0x100000005L, 0);
            assertEquals(0x100000005L, renderer.lastRenderedTimeUs);
        }
    }

    @Test
    public void dimensionRecorderSendsUprightSize() {
        VideoPlayer player = new VideoPlayer(Looper.getMainLooper());
        player.durationMs = 5000;
        ReplySender sink = new ReplySender(null);  // no delegate yet: the events stay queued
        DimensionRecorder recorder = new DimensionRecorder(new PlayerHost(player), sink);
        player.videoFormat = new VideoFormat(640, 480, 0, 1.5f);
        recorder.onVideoSizeChanged();
        player.videoFormat = new VideoFormat(640, 480, 90, 1f);
        recorder.onVideoSizeChanged();
        player.videoFormat = new VideoFormat(640, 480, 180, 1f);
        recorder.onVideoSizeChanged();
        StringBuilder got = new StringBuilder();
        for (Object o : (List<?>) sink.entries) {
            SizeEvent e = (SizeEvent) o;
            got.append(e.duration).append(' ').append(e.width).append('x').append(e.height).append(' ').append(e.rotationCorrection).append(';');
        }
        assertEquals("5000 960x480 0;5000 480x640 0;5000 640x480 180;", got.toString());
    }

    @Test
    public void videoDecoderTaskMediaBranches() throws Exception {
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        org.webrtc.VideoFileRenderer renderer = new org.webrtc.VideoFileRenderer(file, 2, 2);
        org.webrtc.VideoFrame frame = new org.webrtc.VideoFrame(new byte[] {1, 2, 3, 4, 5, 6}, 2, 2, 0, 0);
        new VideoDecoderTask(4, renderer, frame).run();
        java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        new VideoDecoderTask(5, renderer, latch).run();
        assertTrue(file.toString().endsWith("FRAME\n\1\2\3\4\5\6") && frame.refCount() == 0 && latch.getCount() == 0);
        org.webrtc.VideoSource source = new org.webrtc.VideoSource();
        List<Object> seen = new ArrayList<>();
        source.sinks.add(seen::add);
        new VideoDecoderTask(10, source, frame).run();
        source.disposed = true;  // a disposed source drops the frame
        new VideoDecoderTask(10, source, frame).run();
        assertEquals(Arrays.asList(frame), seen);
        // Media3 video events reach the analytics collector and the player's listeners, after the state they name.
        PlayerImpl player = new PlayerImpl();
        VideoEventDispatcher dispatcher = new VideoEventDispatcher(new ComponentListener(player));
        List<Object> events = new ArrayList<>(), raw = new ArrayList<>();
        java.util.function.BiConsumer<Integer, Object> log = (id, ev) -> events.addAll(Arrays.asList(id, raw.add(ev) && ev instanceof VideoSizeEvent ? ((VideoSizeEvent) ev).videoSize
                : ev instanceof AnalyticsEventAction ? (Object) ((AnalyticsEventAction) ev).kind : ev, player.videoSize, player.videoFormat));
        player.analytics.listeners.add(log);
        player.listeners.listeners.add(log);
        VideoEvent enabled = new VideoEvent(1015, null);
        new VideoDecoderTask(6, dispatcher, enabled).run();
        VideoDimensions size = new VideoDimensions(640, 360);
        new VideoDecoderTask(7, dispatcher, size).run();
        TrackFormat format = new TrackFormat();
        new VideoDecoderTask(dispatcher, format, new DecoderReuseInfo()).run();
        MediaPeriodKey playing = new MediaPeriodKey("p", 3);
        player.analytics.periodTracker.playingPeriod = playing;
        DecoderCounterSet counters = new DecoderCounterSet();
        new VideoDecoderTask(9, dispatcher, counters).run();
        assertEquals(Arrays.asList(1015, enabled, null, null, 25, size, size, null, 1017, 4, size, format, 1020, 12, size, format), events);
        PairedEventAction disabled = (PairedEventAction) raw.get(3);
        assertTrue(disabled.eventTime.mediaPeriodId == playing && disabled.value == counters && player.videoFormat == null);
    }

    @Test
    public void wakeLockIsReleasedOnItsThreadOnlyWhileRequested() throws Exception {
        ReplySender manager = new ReplySender(null);
        android.os.PowerManager.WakeLock lock = RuntimeEnvironment.getApplication().getSystemService(android.os.PowerManager.class).newWakeLock(1, "t");
        manager.wakeLock = lock;
        lock.acquire();
        java.util.concurrent.atomic.AtomicBoolean requested = new java.util.concurrent.atomic.AtomicBoolean(false);
        new VideoDecoderTask(12, manager, requested).run();  // withdrawn before it ran: kept
        assertTrue(lock.isHeld());
        requested.set(true);
        new VideoDecoderTask(11, new WakeLockRunner(manager), requested).run();
        for (int i = 0; i < 200 && lock.isHeld(); i++) Thread.sleep(10);
        assertFalse(lock.isHeld());
    }

    @Test
    public void payloadHandlerUpdatesMetricsAndCallsListeners() {
        MetricsListener metrics = new MetricsListener();
        PlaybackError error = new PlaybackError("x");
        new PayloadHandler(new EventInfo(), error, 11).accept(metrics);
        DecoderStats stats = new DecoderStats();
        stats.droppedCount = 2;
        stats.renderedCount = 5;
        new PayloadHandler(12, stats).accept(metrics);
        new PayloadHandler(12, stats).accept(metrics);  // counts add up
        new PayloadHandler(new EventInfo(), new LoadInfo(), new LoadData(4), new java.io.IOException(), false).accept(metrics);
        assertTrue(metrics.pendingError == error && metrics.droppedFrames == 4 && metrics.playedFrames == 10 && metrics.errorDataType == 4);
        List<Object> got = new ArrayList<>();
        PlayerEventListener listener = new PlayerEventListener() {
            public void onMediaInfoChanged(MediaInfo m) { got.add(m); }
            public void onAttributesChanged(PlayerAttributes a) { got.add(a); }
            public void onDeviceStateChanged(DeviceState d) { got.add(d); }
            public void onSpeedParamsChanged(SpeedParams p) { got.add(p); }
            public void onItemsChanged(List cues) { got.add(cues); }
        };
        PlayerHolder holder = new PlayerHolder();
        holder.player.mediaInfo = new MediaInfo();
        List<Object> expected = Arrays.asList(new MediaInfo(), new PlayerAttributes(), new DeviceState(), holder.player.mediaInfo, new SpeedParams(), Arrays.asList("cue"));
        Object[] targets = {expected.get(0), expected.get(1), expected.get(2), holder, expected.get(4), expected.get(5)};
        for (int i = 0; i < 6; i++) new PayloadHandler(15 + i, targets[i]).accept(listener);  // 20: the default, the cues
        assertEquals(expected, got);
    }

    @Test
    public void decoderCountsFramesRenderedByItsCodecOnly() throws Exception {
        TextureVideoDecoder decoder = new TextureVideoDecoder(null, new DartExecutor());
        List<Object> stats = new ArrayList<>();
        decoder.eventSink = new EventSinkImpl() {
            public void success(Object e) { stats.add(e); }
            public void error(String c, String m, Object d) {}
            public void endOfStream() {}
        };
        decoder.codec = android.media.MediaCodec.createDecoderByType("video/avc");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        FrameRenderedListener listener = new FrameRenderedListener(decoder);
        listener.onFrameRendered(android.media.MediaCodec.createDecoderByType("video/avc"), 0, 0);  // an old codec's frame
        assertEquals(0, decoder.renderedFrames);
        listener.onFrameRendered(decoder.codec, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1.0, ((java.util.Map<?, ?>) stats.get(0)).get("renderedFps"));
        decoder.decoderThread.quit();
    }
}
