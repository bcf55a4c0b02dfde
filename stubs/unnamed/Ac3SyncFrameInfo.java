// Stand-in for Media3's Ac3Util.SyncFrameInfo and the parse behind Ac3Util.parseAc3SyncframeInfo.
package unnamed;

public final class Ac3SyncFrameInfo {
    private static final int[] SAMPLE_RATE_BY_FSCOD = {48000, 44100, 32000};
    private static final int[] SAMPLE_RATE_BY_FSCOD2 = {24000, 22050, 16000};
    private static final int[] CHANNEL_COUNT_BY_ACMOD = {2, 1, 2, 3, 3, 4, 4, 5};
    private static final int[] BLOCKS_PER_SYNCFRAME_BY_NUMBLKSCOD = {1, 2, 3, 6};
    private static final int[] BITRATE_BY_HALF_FRMSIZECOD = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};
    private static final int[] SIZE_WORDS_44_1 = {69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393};

    public final String mimeType;
    public final int sampleRate;
    public final int channelCount;
    public final int frameSize;
    public final int sampleCount;
    public final int bitrate;

    public Ac3SyncFrameInfo(String mimeType, int sampleRate, int channelCount, int frameSize, int sampleCount, int bitrate) {
        this.mimeType = mimeType;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
        this.bitrate = bitrate;
    }

    /** Reads an AC-3 or E-AC-3 sync frame header at the array's position. */
    public static Ac3SyncFrameInfo parse(ParsableBitArray data) {
        int initial = data.position();
        data.skipBits(40);
        boolean eac3 = data.readBits(5) > 10;
        data.setPosition(initial);
        if (eac3) {
            data.skipBits(16 + 2 + 3);
            int frameSize = (data.readBits(11) + 1) * 2;
            int fscod = data.readBits(2);
            int sampleRate;
            int blocks;
            if (fscod == 3) {
                sampleRate = SAMPLE_RATE_BY_FSCOD2[data.readBits(2)];
                blocks = 6;
            } else {
                blocks = BLOCKS_PER_SYNCFRAME_BY_NUMBLKSCOD[data.readBits(2)];
                sampleRate = SAMPLE_RATE_BY_FSCOD[fscod];
            }
            int acmod = data.readBits(3);
            int channels = CHANNEL_COUNT_BY_ACMOD[acmod] + (data.readBit() ? 1 : 0);
            // Always reports audio/eac3 and reads nothing after the LFE bit, unlike Media3, which
            // parses further fields and can report audio/eac3-joc.
            return new Ac3SyncFrameInfo("audio/eac3", sampleRate, channels, frameSize, 256 * blocks, frameSize * sampleRate / (blocks * 32));
        }
        data.skipBits(32);
        int fscod = data.readBits(2);
        String mimeType = fscod == 3 ? null : "audio/ac3";
        int frmsizecod = data.readBits(6);
        int frameSize = frameSize(fscod, frmsizecod);
        data.skipBits(8);
        int acmod = data.readBits(3);
        if ((acmod & 1) != 0 && acmod != 1) data.skipBits(2);
        if ((acmod & 4) != 0) data.skipBits(2);
        if (acmod == 2) data.skipBits(2);
        int sampleRate = fscod < 3 ? SAMPLE_RATE_BY_FSCOD[fscod] : -1;
        int channels = CHANNEL_COUNT_BY_ACMOD[acmod] + (data.readBit() ? 1 : 0);
        int half = frmsizecod / 2;
        int bitrate = half < BITRATE_BY_HALF_FRMSIZECOD.length ? BITRATE_BY_HALF_FRMSIZECOD[half] * 1000 : -1;
        return new Ac3SyncFrameInfo(mimeType, sampleRate, channels, frameSize, 1536, bitrate);
    }

    private static int frameSize(int fscod, int frmsizecod) {
        int half = frmsizecod / 2;
        if (fscod < 0 || fscod >= 3 || frmsizecod < 0 || half >= 19) return -1;
        int sampleRate = SAMPLE_RATE_BY_FSCOD[fscod];
        if (sampleRate == 44100) return 2 * (SIZE_WORDS_44_1[half] + frmsizecod % 2);
        int bitrate = BITRATE_BY_HALF_FRMSIZECOD[half];
        return sampleRate == 32000 ? 6 * bitrate : 4 * bitrate;
    }
}
