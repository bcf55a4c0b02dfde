// Stand-in for Media3's ParsableByteArray: a data, a() bytesLeft, z readUnsignedByte, k readBytes, M setPosition.
package unnamed;

public class es1 {
    public byte[] a;
    public int position;
    public int limit;

    public es1(byte[] data) {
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
}
