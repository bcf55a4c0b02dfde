// Stand-in for Media3's DecoderInputBuffer: flags, timeUs, data, ensureSpaceForWrite.
package unnamed;

import java.nio.ByteBuffer;

public final class SampleHolder {
    public int flags;
    public long timeUs;
    public ByteBuffer data;

    public void ensureSpaceForWrite(int length) {
        if (data == null) {
            data = ByteBuffer.allocate(length);
            return;
        }
        if (data.remaining() >= length) return;
        // Always grows, unlike Media3, which throws when buffer replacement is disabled.
        ByteBuffer bigger = ByteBuffer.allocate(data.position() + length);
        data.flip();
        bigger.put(data);
        data = bigger;
    }
}
