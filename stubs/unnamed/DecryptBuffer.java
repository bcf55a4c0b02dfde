// Stand-in for two Media3 classes under one name: EventMessageEncoder (decrypt is encode: schemeIdUri\0 value\0
// durationMs id messageData) and FormatHolder (format).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class DecryptBuffer {
    public final int kind;
    public SampleFormat format;

    public DecryptBuffer(int kind) {
        this.kind = kind;
    }

    public byte[] decrypt(ChunkInfo message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.write(message.schemeIdUri.getBytes(StandardCharsets.UTF_8));
            out.writeByte(0);
            out.write((message.value != null ? message.value : "").getBytes(StandardCharsets.UTF_8));
            out.writeByte(0);
            out.writeLong(message.durationMs);
            out.writeLong(message.id);
            out.write(message.messageData);
            out.flush();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bytes.toByteArray();
    }
}
