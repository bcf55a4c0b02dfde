package unnamed;

/**
 * mode 0 builds ChaCha20 with flag 0, and any other mode with flag 1.
 */
public final class ChaCha20Poly1305Factory extends InsecureNonceChaCha20Poly1305Base {
  public final int mode;

  @Override
  public final ChaCha20Base newChaCha20Instance(int direction, byte[] keyBytes) {
    switch (this.mode) {
      case 0:
        return new ChaCha20(keyBytes, direction, 0x0);
      default:
        return new ChaCha20(keyBytes, direction, 0x1);
    }
  }

  public ChaCha20Poly1305Factory(int mode, byte[] keyBytes) {
        this.mode = mode;
        // Construction stops here when TinkFipsUtil.isCompatible(1) is false. throw null ensures it never completes.
        if (!TinkFipsUtil.isCompatible(1)) {
            Errors.p("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }
      // Both directions use the same key bytes: chacha20 with direction 1, macKeyChaCha20 with direction 0.
      this.chacha20 = this.newChaCha20Instance(0x1, keyBytes);
      this.macKeyChaCha20 = this.newChaCha20Instance(0x0, keyBytes);
  }

}
