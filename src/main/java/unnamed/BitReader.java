package unnamed;

/**
 * Reads an RBSP MSB first. readBits takes up to 96 bits at once and returns the low 32 of them;
 * reading past the end throws.
 */
public final class BitReader {
    private final byte[] data;
    private int bitPos;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int readBits(int n) {
        if (n < 0 || n > 96 || bitPos + n > data.length * 8) {
            throw new IllegalStateException("read of " + n + " bits at " + bitPos + " of " + data.length * 8);
        }
        long value = 0;
        for (int i = 0; i < n; i++, bitPos++) {
            value = (value << 1) | ((data[bitPos >> 3] >> (7 - (bitPos & 7))) & 1);
        }
        return (int) value;
    }

    public int readUnsignedExpGolomb() {
        int zeros = 0;
        while (readBits(1) == 0) {
            if (++zeros > 31) throw new IllegalStateException("exp-Golomb code too long");
        }
        return (int) ((1L << zeros) - 1 + (zeros == 0 ? 0 : readBits(zeros) & 0xFFFFFFFFL));
    }

    public int readSignedExpGolomb() {
        long k = readUnsignedExpGolomb() & 0xFFFFFFFFL;
        return (int) ((k & 1) == 1 ? (k + 1) / 2 : -(k / 2));
    }
}
