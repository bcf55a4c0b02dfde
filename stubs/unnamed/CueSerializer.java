// Stand-in for Media3's CueEncoder: the duration and the cue texts as bytes.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class CueSerializer {
    private CueSerializer() {
    }

    /**
     * Only the cue texts are kept; Media3 marshals each whole Cue inside a Bundle.
     */
    public static byte[] encode(long durationUs, CueList cues) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (String text : cues) {
                out.writeUTF(text);
            }
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        return bytes.toByteArray();
    }
}
