// Stand-in for Media3's ParsableBitArray (MSB first): q setPosition, h readBit, i readBits, s skipBit.
package unnamed;

public final class ParsableBitArray {
    public byte[] data;
    private int byteOffset;
    private int bitOffset;
    private final int byteLimit;

    public ParsableBitArray(int limit, byte[] data) {
        this.data = data;
        this.byteLimit = limit;
    }

    public int position() {
        return byteOffset * 8 + bitOffset;
    }

    public void q(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
        check();
    }

    public void skipBits(int numBits) {
        q(position() + numBits);
    }

    public void s() {
        skipBits(1);
    }

    public boolean h() {
        return i(1) == 1;
    }

    public int i(int numBits) {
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
