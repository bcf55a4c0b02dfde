// Stand-in for Media3's ObuParser.Obu: a type, b payload.
package unnamed;

import java.nio.ByteBuffer;

public final class eq1 {
    public final int a;
    public final ByteBuffer b;

    public eq1(int type, ByteBuffer payload) {
        this.a = type;
        this.b = payload;
    }
}
