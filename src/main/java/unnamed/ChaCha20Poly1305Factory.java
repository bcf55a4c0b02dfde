package unnamed;

/**
 * mode 0 builds n11 with flag 0, and any other mode with flag 1.
 */
public final class ChaCha20Poly1305Factory extends va {
  public final int mode;

  @Override
  public final jt j(int direction, byte[] keyBytes) {
    switch (this.mode) {
      case 0:
        return new n11(keyBytes, direction, 0x0);
      default:
        return new n11(keyBytes, direction, 0x1);
    }
  }

  public ChaCha20Poly1305Factory(int mode, byte[] keyBytes) {
        this.mode = mode;
        // Construction stops here when rk2.c(1) is false. throw null ensures it never completes.
        if (!rk2.c(1)) {
            Errors.p("Can not use ChaCha20Poly1305 in FIPS-mode.");
            throw null;
        }
      // Both directions use the same key bytes: a with direction 1, b with direction 0.
      this.a = this.j(0x1, keyBytes);
      this.b = this.j(0x0, keyBytes);
  }

}
