// Stand-in for Tink's SecretBytes: bytes = the secret key bytes.
package unnamed;

public final class SecretBytes {
    public final PrefixBytes bytes;

    public SecretBytes(byte[] secret) {
        this.bytes = PrefixBytes.copyFrom(secret);
    }
}
