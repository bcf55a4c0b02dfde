// Stand-in for Tink's OutputPrefixUtil: TINK prefix = 0x01 || id, LEGACY/CRUNCHY prefix = 0x00 || id (big-endian).
package unnamed;

import java.nio.ByteBuffer;

public final class PrefixBytesFactory {
    private PrefixBytesFactory() {
    }

    public static PrefixBytes tinkPrefix(int id) {
        return PrefixBytes.copyFrom(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }

    public static PrefixBytes legacyPrefix(int id) {
        return PrefixBytes.copyFrom(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }
}
