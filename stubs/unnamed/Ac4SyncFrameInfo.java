// Stand-in for Media3's Ac4Util.SyncFrameInfo and the parse behind Ac4Util.parseAc4SyncframeInfo.
package unnamed;

public final class Ac4SyncFrameInfo {
    private static final int[] SAMPLE_COUNT = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public Ac4SyncFrameInfo(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }

    /** Reads an AC-4 sync frame header (0xAC40 or 0xAC41 with CRC) at the array's position. */
    public static Ac4SyncFrameInfo parse(ParsableBitArray data) {
        int headerSize = 4;
        int syncWord = data.readBits(16);
        int frameSize = data.readBits(16);
        if (frameSize == 0xFFFF) {
            frameSize = data.readBits(24);
            headerSize += 3;
        }
        frameSize += headerSize;
        if (syncWord == 0xAC41) frameSize += 2;
        if (data.readBits(2) == 3) {
            while (true) {
                // The variable-length bitstream version is read and dropped here, while Media3
                // keeps it, with a channel count, in its result.
                data.readBits(2);
                if (!data.readBit()) break;
            }
        }
        int sequenceCounter = data.readBits(10);
        if (data.readBit() && data.readBits(3) > 0) data.skipBits(2);
        int sampleRate = data.readBit() ? 48000 : 44100;
        int rateIndex = data.readBits(4);
        int sampleCount = 0;
        if (sampleRate == 44100 && rateIndex == 13) {
            sampleCount = SAMPLE_COUNT[rateIndex];
        } else if (sampleRate == 48000 && rateIndex < SAMPLE_COUNT.length) {
            sampleCount = SAMPLE_COUNT[rateIndex];
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    if (rateIndex == 3 || rateIndex == 8) sampleCount++;
                    break;
                case 2:
                    if (rateIndex == 8 || rateIndex == 11) sampleCount++;
                    break;
                case 4:
                    if (rateIndex == 3 || rateIndex == 8 || rateIndex == 11) sampleCount++;
                    break;
                default:
                    break;
            }
        }
        return new Ac4SyncFrameInfo(sampleRate, frameSize, sampleCount);
    }
}
