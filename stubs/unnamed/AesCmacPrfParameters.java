// Stand-in for Tink's AesCmacPrfParameters: the key size in bytes (16 or 32).
package unnamed;

public final class AesCmacPrfParameters extends KeyFormat {
    public final int keySizeBytes;

    public AesCmacPrfParameters(int keySizeBytes) {
        if (keySizeBytes != 16 && keySizeBytes != 32) {
            Errors.p("Invalid key size " + keySizeBytes + "; only 128-bit and 256-bit are supported");
        }
        this.keySizeBytes = keySizeBytes;
    }

    @Override
    public boolean hasIdRequirement() {
        return false;
    }
}
