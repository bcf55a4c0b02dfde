package unnamed;

public final class CipherKeyParams extends Objects2 {
    public final p5 keyHolder;
    public final it1 keySpec;

    public static CipherKeyParams create(p5 keyHolder, it1 keySpec) {
        // keyHolder.a must equal the key byte length in keySpec. On a mismatch Errors.p is called,
        // and null is returned if it returns.
        if (keyHolder.a != ((PrefixBytes) keySpec.q).a.length) {
            Errors.p("Key size mismatch");
            return null;
        }
        return new CipherKeyParams(keyHolder, keySpec);
    }

    public CipherKeyParams(p5 keyHolder, it1 keySpec) {
        this.keyHolder = keyHolder;
        this.keySpec = keySpec;
    }

    @Override
    public final zr1 m() {
        return this.keyHolder;
    }

    @Override
    public final Integer k() {
        return null;
    }
}
