// Stand-in for Tink's Bytes (com.google.crypto.tink.util.Bytes): an immutable byte array compared by content.
package unnamed;

import java.util.Arrays;

public final class PrefixBytes {
    public final byte[] a;

    private PrefixBytes(byte[] data) {
        this.a = data;
    }

    public static PrefixBytes copyFrom(byte[] data) {
        return new PrefixBytes(data.clone());
    }

    public byte[] toByteArray() {
        return a.clone();
    }

    public int size() {
        return a.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrefixBytes && Arrays.equals(a, ((PrefixBytes) o).a);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Bytes(");
        for (byte x : a) sb.append(String.format("%02x", x));
        return sb.append(')').toString();
    }
}
