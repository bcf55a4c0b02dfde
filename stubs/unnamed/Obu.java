// Stand-in for Media3's ObuParser.Obu: a type, b payload.
package unnamed;

import java.nio.ByteBuffer;

public final class Obu {
    public final int a;
    public final ByteBuffer b;

    public Obu(int type, ByteBuffer payload) {
        this.a = type;
        this.b = payload;
    }
}
