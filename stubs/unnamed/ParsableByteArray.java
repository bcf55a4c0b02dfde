// Stand-in for Media3's ParsableByteArray (big-endian reads). AudioElementaryReader calls it by its short names:
// a data, a() bytesLeft, z readUnsignedByte, k readBytes, M setPosition.
package unnamed;

public class ParsableByteArray {
    public byte[] a;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.a = data;
        this.limit = data.length;
    }

    public final int a() {
        return limit - position;
    }

    public final int z() {
        check(1);
        return a[position++] & 0xFF;
    }

    public final void k(byte[] buffer, int offset, int length) {
        check(length);
        System.arraycopy(a, position, buffer, offset, length);
        position += length;
    }

    public final void M(int position) {
        if (position < 0 || position > limit) throw new IllegalArgumentException("position " + position);
        this.position = position;
    }

    private void check(int length) {
        if (length > a()) throw new IndexOutOfBoundsException("read of " + length + " with " + a() + " left");
    }

    public final int bytesLeft() {
        return a();
    }

    public final int getPosition() {
        return position;
    }

    public final int limit() {
        return limit;
    }

    public final void setPosition(int position) {
        M(position);
    }

    public final void skipBytes(int count) {
        M(position + count);
    }

    public final int readUnsignedByte() {
        return z();
    }

    public final int readUnsignedShort() {
        return z() << 8 | z();
    }

    public final int readInt() {
        return z() << 24 | z() << 16 | z() << 8 | z();
    }
}
