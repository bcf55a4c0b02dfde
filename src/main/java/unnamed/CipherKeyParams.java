package unnamed;

public final class CipherKeyParams extends Key {
    public final AesCmacPrfParameters keyHolder;
    public final SecretBytes keySpec;

    public static CipherKeyParams create(AesCmacPrfParameters keyHolder, SecretBytes keySpec) {
        // keyHolder.keySizeBytes must equal the key byte length in keySpec. On a mismatch Errors.p is called,
        // and null is returned if it returns.
        if (keyHolder.keySizeBytes != keySpec.bytes.a.length) {
            Errors.p("Key size mismatch");
            return null;
        }
        return new CipherKeyParams(keyHolder, keySpec);
    }

    public CipherKeyParams(AesCmacPrfParameters keyHolder, SecretBytes keySpec) {
        this.keyHolder = keyHolder;
        this.keySpec = keySpec;
    }

    @Override
    public final KeyFormat getParameters() {
        return this.keyHolder;
    }

    @Override
    public final Integer getIdRequirementOrNull() {
        return null;
    }
}
