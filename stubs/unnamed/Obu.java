// Stand-in for Media3's ObuParser.Obu.
package unnamed;

import java.nio.ByteBuffer;

public final class Obu {
    public final int type;
    public final ByteBuffer payload;

    public Obu(int type, ByteBuffer payload) {
        this.type = type;
        this.payload = payload;
    }
}
