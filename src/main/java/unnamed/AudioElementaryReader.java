/*
 * Splits a byte stream of audio frames into samples for a TrackOutput. When variant is 0 it scans
 * for the 0x0B77 sync word and parses a 128-byte header with Ac3Util; for any other variant it
 * scans for 0xAC40/0xAC41 and parses a 16-byte header with Ac4Util. createTracks() must set output
 * first, and packetStarted() gives the time of the next frame. consume() then runs a three-state
 * machine (sync, header, sample) whose progress lives in state, bytesInFrame and syncFound, so a
 * frame may span calls. seek() resets that progress and the time but keeps the last Format.
 */
package unnamed;

import java.util.Objects;

public final class AudioElementaryReader implements ElementaryStreamReader {

    /**
     * States of consume(): scanning for the two-byte sync word, filling the fixed-length header,
     * then passing the frame's remaining bytes through.
     */
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;

    /**
     * Equals Long.MIN_VALUE + 1. It marks that packetStarted() has not yet supplied a time since
     * construction or the last seek().
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * Turns a header's sample count and sample rate into a duration in microseconds.
     */
    private static final long MICROS_PER_SECOND = 1000000L;
    /**
     * Each completed frame is reported with this flag, so every emitted sample is marked as a key
     * frame.
     */
    private static final int BUFFER_FLAG_KEY_FRAME = 1;

    /**
     * These three values are copied into each Format built when a header's parameters change;
     * containerMimeType is normalized first.
     */
    public final String containerMimeType;
    public final int roleFlags;
    public final String language;
    /**
     * Bit reader over the header bytes; the constructor sizes its array by variant, 16 or 128
     * bytes.
     */
    public final ParsableBitArray scratch;
    /**
     * Built from scratch.data; consume() writes header bytes into its data array and, after
     * parsing, sends the header to output from position 0.
     */
    public final ParsableByteArray frameBuffer;

    public TrackOutput output;

    /**
     * One of the STATE_ constants, kept across consume() calls.
     */
    public int state;
    /**
     * Bytes of the current frame handled so far, counting the two sync bytes and the header; the
     * frame is complete when this reaches frameSize.
     */
    public int bytesInFrame;
    /**
     * True when the last byte read was the first sync byte, so a sync word split across two
     * consume() calls is still found.
     */
    public boolean syncFound;
    /**
     * Total frame length from the last parsed header, header bytes included.
     */
    public int frameSize;
    /**
     * Presentation time of the next frame to emit; it advances by sampleDurationUs after each
     * frame.
     */
    public long timeUs;
    public long sampleDurationUs; // Time interval between samples
    /**
     * Last Format sent to output; a new one is sent only when the channel count, sample rate or
     * MIME type differs.
     */
    public Format format;
    public String trackId;
    /**
     * 0 selects the Ac3Util path in consume(); any other value selects the Ac4Util path.
     */
    public int variant;


    /**
     * Uses variant 0 with no role flags and no language.
     */
    public AudioElementaryReader(String containerMimeType) {
        this(0, 0, null, containerMimeType);
    }

    public AudioElementaryReader(int roleFlags, int variant, String language, String containerMimeType) {
        this.variant = variant;
        // Variant 1 gets only the 16-byte buffer its header needs; every other variant gets 128
        // bytes, which covers the 128-byte header read on the variant 0 path.
        switch (variant) {
            case 1:
                scratch = new ParsableBitArray(16, new byte[16]);
                frameBuffer = new ParsableByteArray(scratch.data);
                state = STATE_FINDING_SYNC;
                bytesInFrame = 0;
                syncFound = false;
                timeUs = TIME_UNSET;
                this.language = language;
                this.roleFlags = roleFlags;
                this.containerMimeType = containerMimeType;
                break;
            default:
                scratch = new ParsableBitArray(128, new byte[128]);
                frameBuffer = new ParsableByteArray(scratch.data);
                state = STATE_FINDING_SYNC;
                timeUs = TIME_UNSET;
                this.language = language;
                this.roleFlags = roleFlags;
                this.containerMimeType = containerMimeType;
                break;
        }
    }

    @Override
    public final void seek() {
        // Both branches drop any partial sync match or frame and forget the time until
        // packetStarted() supplies a new one; format is kept, so an unchanged stream does not
        // resend its Format.
        switch (variant) {
            case 0:
                state = STATE_FINDING_SYNC;
                bytesInFrame = 0;
                syncFound = false;
                timeUs = TIME_UNSET;
                break;
            default:
                state = STATE_FINDING_SYNC;
                bytesInFrame = 0;
                syncFound = false;
                timeUs = TIME_UNSET;
                break;
        }
    }

    @Override
    public final void packetFinished(boolean isEndOfInput) {
        switch (variant) {
        }
    }

    private void handleSyncFlag(boolean b) {
        // Do nothing.
    }

    private void handleDiscontinuity(boolean b) {
        // Do nothing.
    }

    @Override
    public final void packetStarted(int flags, long pesTimeUs) {
        // The next completed frame is stamped with pesTimeUs; flags is not read.
        switch (variant) {
            case 0:
                this.timeUs = pesTimeUs;
                break;
            default:
                timeUs = pesTimeUs;
                break;
        }
    }

    /**
     * Must run before consume(), which requires output to be set.
     */
    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        // trackId is read from the generator before output is obtained, and every Format built in
        // consume() carries it as its id.
        switch (variant) {
            case 0:
                idGenerator.a();
                idGenerator.b();
                trackId = idGenerator.e;
                idGenerator.b();
                output = extractorOutput.s(idGenerator.d, 1);
                break;
            default:
                idGenerator.a();
                idGenerator.b();
                trackId = idGenerator.e;
                idGenerator.b();
                output = extractorOutput.s(idGenerator.d, 1);
                break;
        }
    }

    @Override
    public final void consume(ParsableByteArray data) {
        String containerMimeType = this.containerMimeType;
        int roleFlags = this.roleFlags;
        ParsableBitArray scratch = this.scratch;
        ParsableByteArray emit = this.frameBuffer;
        String language = this.language;
        switch (variant) {
            case 0:
                Objects.requireNonNull(output);
                // Each pass handles the current state and may change it, so one call can finish
                // several frames and stops only when data is used up.
                while (data.bytesLeft() > 0) {
                    switch (state) {
                        case STATE_FINDING_SYNC:
                            // Looks for the sync word 0x0B77.
                            while (data.bytesLeft() > 0) {
                                if (!syncFound) {
                                    // The first sync byte, 11, is sought byte by byte; once it is
                                    // seen, syncFound keeps the match alive into the next call.
                                    syncFound = data.readUnsignedByte() == 11;
                                    continue;
                                }
                                int next = data.readUnsignedByte();
                                if (next == 119) {
                                    syncFound = false;
                                    state = STATE_READING_HEADER;
                                    // The consumed sync bytes are written back into the header
                                    // buffer, so the bytes parsed from position 0 and sent to
                                    // output start with the full sync word, and bytesInFrame
                                    // counts them.
                                    byte[] headerBytes = emit.data;
                                    headerBytes[0] = 11;
                                    headerBytes[1] = 119;
                                    bytesInFrame = 2;
                                    break;
                                }
                                // A second byte that is not 119 but is 11 can start the next sync
                                // word: for bytes 11 11 119, the second 11 re-arms syncFound and
                                // 119 completes the match.
                                syncFound = next == 11;
                            }
                            break;
                        case STATE_READING_HEADER: {
                            byte[] headerBytes = emit.data;
                            // The header may arrive across several consume() calls, and bytesInFrame
                            // carries the progress between them.
                            int i = Math.min(data.bytesLeft(), 128 - bytesInFrame);
                            data.readBytes(headerBytes, bytesInFrame, i);
                            bytesInFrame += i;
                            // Only a complete header is parsed; a partial one waits for more data
                            // in a later call.
                            if (bytesInFrame == 128) {
                                scratch.setPosition(0);
                                Ac3SyncFrameInfo header = Ac3Util.parseAc3SyncframeInfo(scratch);
                                int bitrate = header.bitrate;
                                int sampleRate = header.sampleRate;
                                int channelCount = header.channelCount;
                                String mimeType = header.mimeType;
                                Format format = this.format;
                                if (format == null || channelCount != format.channelCount
                                        || sampleRate != format.sampleRate
                                        || !Objects.equals(mimeType, format.sampleMimeType)) {
                                    FormatBuilder builder = new FormatBuilder();
                                    builder.id = trackId;
                                    builder.containerMimeType = MimeTypes.normalizeMimeType(containerMimeType);
                                    builder.sampleMimeType = MimeTypes.normalizeMimeType(mimeType);
                                    builder.channelCount = channelCount;
                                    builder.sampleRate = sampleRate;
                                    builder.language = language;
                                    builder.roleFlags = roleFlags;
                                    builder.peakBitrate = bitrate;
                                    // averageBitrate is set only for audio/ac3; other MIME types
                                    // get only peakBitrate.
                                    if ("audio/ac3".equals(mimeType)) {
                                        builder.averageBitrate = bitrate;
                                    }
                                    this.format = new Format(builder);
                                    output.format(this.format);
                                }

                                frameSize = header.frameSize;
                                // The multiplication is done in long, so it cannot overflow int.
                                // For example, sampleCount 1536 at 48000 Hz gives 32,000 µs.
                                sampleDurationUs = header.sampleCount * MICROS_PER_SECOND / this.format.sampleRate;
                                emit.setPosition(0);
                                // The whole header goes to output as the start of the sample;
                                // bytesInFrame stays at 128, so the remaining frameSize - 128
                                // bytes come from data.
                                output.sampleData(128, emit);
                                state = STATE_READING_SAMPLE;
                            }
                            break;
                        }
                        case STATE_READING_SAMPLE: {
                            // Passes through at most what the frame still lacks, so the bytes of
                            // the next frame stay in data for the sync search.
                            int i = Math.min(data.bytesLeft(), frameSize - bytesInFrame);
                            output.sampleData(i, data);
                            bytesInFrame += i;
                            if (bytesInFrame == frameSize) {
                                wc3.v(timeUs != TIME_UNSET);
                                // The frame is written as one key-frame sample of frameSize bytes
                                // at timeUs, with offset 0. For example, timeUs 1,000,000 with
                                // sampleDurationUs 32,000 gives 1,032,000 for the next frame.
                                output.sampleMetadata(timeUs, BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
                                timeUs += sampleDurationUs;
                                // bytesInFrame is not reset here because the sync step sets it to
                                // 2 when the next frame starts.
                                state = STATE_FINDING_SYNC;
                            }
                            break;
                        }
                    }
                }
                break;

            default:
                Objects.requireNonNull(output);
                while (data.bytesLeft() > 0) {
                    switch (state) {
                        case STATE_FINDING_SYNC:
                            // Looks for the sync word 0xAC40 or 0xAC41.
                            while (data.bytesLeft() > 0) {
                                if (!syncFound) {
                                    syncFound = data.readUnsignedByte() == 172;
                                    continue;
                                }
                                int next = data.readUnsignedByte();
                                // syncFound is updated before the check so that bytes 172 172 64
                                // are still matched: the second 172 re-arms the match and 64
                                // completes it.
                                syncFound = next == 172;
                                if (next != 64 && next != 65) {
                                    continue;
                                }
                                state = STATE_READING_HEADER;
                                byte[] headerBytes = emit.data;
                                // -84 is the signed byte value of 172 (0xAC); the second byte
                                // stored is the 64 or 65 just read.
                                headerBytes[0] = -84;
                                headerBytes[1] = (byte) (next == 65 ? 65 : 64);
                                bytesInFrame = 2;
                                break;
                            }
                            break;
                        case STATE_READING_HEADER: {
                            byte[] headerBytes = emit.data;
                            int i = Math.min(data.bytesLeft(), 16 - bytesInFrame);
                            data.readBytes(headerBytes, bytesInFrame, i);
                            bytesInFrame += i;
                            if (bytesInFrame == 16) {
                                scratch.setPosition(0);
                                Ac4SyncFrameInfo header = Ac4Util.parseAc4SyncframeInfo(scratch);
                                int sampleRate = header.sampleRate;
                                Format format = this.format;
                                // On this path the channel count is fixed at 2 and the MIME type
                                // at audio/ac4, so after the first header only a change of sample
                                // rate sends a new Format.
                                if (format == null || 2 != format.channelCount
                                        || sampleRate != format.sampleRate || !"audio/ac4".equals(format.sampleMimeType)) {
                                    FormatBuilder builder = new FormatBuilder();
                                    builder.id = trackId;
                                    builder.containerMimeType = MimeTypes.normalizeMimeType(containerMimeType);
                                    builder.sampleMimeType = MimeTypes.normalizeMimeType("audio/ac4");
                                    builder.channelCount = 2;
                                    builder.sampleRate = sampleRate;
                                    builder.language = language;
                                    builder.roleFlags = roleFlags;
                                    this.format = new Format(builder);
                                    output.format(this.format);
                                }

                                frameSize = header.frameSize;
                                // Same derivation as the other variant, with header.sampleCount as the
                                // count.
                                sampleDurationUs = header.sampleCount * MICROS_PER_SECOND / this.format.sampleRate;
                                emit.setPosition(0);
                                // The 16 header bytes start the sample, as on the other path, and
                                // the rest of the frame follows from data.
                                output.sampleData(16, emit);
                                state = STATE_READING_SAMPLE;
                            }
                            break;
                        }
                        case STATE_READING_SAMPLE: {
                            int i = Math.min(data.bytesLeft(), frameSize - bytesInFrame);
                            output.sampleData(i, data);
                            bytesInFrame += i;
                            if (bytesInFrame == frameSize) {
                                wc3.v(timeUs != TIME_UNSET);
                                // As on the other path, one key-frame sample of frameSize bytes is
                                // written at timeUs, and the time then advances by one frame's
                                // duration.
                                output.sampleMetadata(timeUs, BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
                                timeUs += sampleDurationUs;
                                state = STATE_FINDING_SYNC;
                            }
                            break;
                        }
                    }
                }
                break;
        }
    }
}
