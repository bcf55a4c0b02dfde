// Stand-in for Tink's ChaCha20Base: a ChaCha20 key stream with its initial block counter.
package unnamed;

import java.security.GeneralSecurityException;

public abstract class ChaCha20Base {
    // XORs input with the key stream for nonce, starting at the initial counter.
    public abstract byte[] process(byte[] nonce, byte[] input) throws GeneralSecurityException;
}
