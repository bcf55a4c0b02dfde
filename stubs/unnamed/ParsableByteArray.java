// Stand-in for Media3's ParsableByteArray under its readable name (big-endian reads); the same class as es1.
package unnamed;

public class ParsableByteArray extends es1 {
    public ParsableByteArray(byte[] data) {
        super(data);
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
