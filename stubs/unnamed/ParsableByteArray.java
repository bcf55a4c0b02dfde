// Stand-in for Media3's ParsableByteArray (big-endian reads).
package unnamed;

public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /**
     * Reads here throw once they would pass limit, whereas Media3's reads do not check limit and
     * fail only past the end of data.
     */
    private void check(int length) {
        if (length > bytesLeft()) throw new IndexOutOfBoundsException("read of " + length + " with " + bytesLeft() + " left");
    }

    public final int bytesLeft() {
        return limit - position;
    }

    public final int getPosition() {
        return position;
    }

    public final int limit() {
        return limit;
    }

    public final void setPosition(int position) {
        if (position < 0 || position > limit) throw new IllegalArgumentException("position " + position);
        this.position = position;
    }

    public final void skipBytes(int count) {
        setPosition(position + count);
    }

    public final int readUnsignedByte() {
        check(1);
        return data[position++] & 0xFF;
    }

    public final void readBytes(byte[] buffer, int offset, int length) {
        check(length);
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public final int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public final int readInt() {
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }
}
