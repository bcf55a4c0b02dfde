// Stand-in for Tink's SecretBytes under its obfuscated name: q = the secret key bytes.
package unnamed;

public final class it1 {
    public final PrefixBytes q;

    public it1(byte[] secret) {
        this.q = PrefixBytes.copyFrom(secret);
    }
}
