// Stand-in for Media3's ParsableBitArray (MSB first).
package unnamed;

public final class ParsableBitArray {
    public byte[] data;
    private int byteOffset;
    private int bitOffset;
    private final int byteLimit;

    /**
     * Takes the limit first, unlike Media3's ParsableBitArray(byte[] data, int limit).
     */
    public ParsableBitArray(int limit, byte[] data) {
        this.data = data;
        this.byteLimit = limit;
    }

    public int position() {
        return byteOffset * 8 + bitOffset;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
        check();
    }

    public void skipBits(int numBits) {
        setPosition(position() + numBits);
    }

    public void skipBit() {
        skipBits(1);
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    public int readBits(int numBits) {
        if (numBits == 0) return 0;
        if (position() + numBits > byteLimit * 8) throw new IllegalStateException("read past limit");
        int value = 0;
        for (int n = 0; n < numBits; n++) {
            value = (value << 1) | ((data[byteOffset] >> (7 - bitOffset)) & 1);
            if (++bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        return value;
    }

    private void check() {
        if (byteOffset < 0 || (byteOffset >= byteLimit && !(byteOffset == byteLimit && bitOffset == 0))) {
            throw new IllegalStateException("position out of range");
        }
    }
}
