// Stand-in for Tink's AesCmacPrfParameters under its obfuscated name: a = key size in bytes (16 or 32).
package unnamed;

public final class p5 extends zr1 {
    public final int a;

    public p5(int keySizeBytes) {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            Errors.p("Invalid key size " + keySizeBytes + "; only 128-bit and 256-bit are supported");
        }
        this.a = keySizeBytes;
    }

    @Override
    public boolean hasIdRequirement() {
        return false;
    }
}
