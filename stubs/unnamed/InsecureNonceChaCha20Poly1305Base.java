// Stand-in for Tink's InsecureNonceChaCha20Poly1305Base: RFC 8439 AEAD where chacha20 is the cipher stream
// (counter 1) and macKeyChaCha20 gives the one-time Poly1305 key (counter 0). Output is ciphertext || 16-byte tag.
package unnamed;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.AEADBadTagException;

public abstract class InsecureNonceChaCha20Poly1305Base {
    private static final BigInteger P = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));
    private static final BigInteger CLAMP = new BigInteger("0ffffffc0ffffffc0ffffffc0fffffff", 16);
    /**
     * Left null here until set; Tink's constructor builds both from the key, with initial counters
     * 1 and 0.
     */
    public ChaCha20Base chacha20;
    public ChaCha20Base macKeyChaCha20;

    public abstract ChaCha20Base newChaCha20Instance(int initialCounter, byte[] key);

    public byte[] encrypt(byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Tink rejects a plaintext longer than Integer.MAX_VALUE minus the tag size before
        // encrypting; no such check is made here.
        byte[] ct = chacha20.process(nonce, plaintext);
        byte[] out = Arrays.copyOf(ct, ct.length + 16);
        System.arraycopy(tag(nonce, associatedData, ct), 0, out, ct.length, 16);
        return out;
    }

    public byte[] decrypt(byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] ct = Arrays.copyOf(ciphertext, ciphertext.length - 16);
        byte[] expected = tag(nonce, associatedData, ct);
        if (!MessageDigest.isEqual(expected, Arrays.copyOfRange(ciphertext, ct.length, ciphertext.length))) {
            throw new AEADBadTagException("invalid MAC");
        }
        return chacha20.process(nonce, ct);
    }

    private byte[] tag(byte[] nonce, byte[] aad, byte[] ct) throws GeneralSecurityException {
        if (aad == null) aad = new byte[0];
        byte[] key = macKeyChaCha20.process(nonce, new byte[32]);
        int aadPad = (aad.length + 15) / 16 * 16;
        int ctPad = (ct.length + 15) / 16 * 16;
        ByteBuffer mac = ByteBuffer.allocate(aadPad + ctPad + 16).order(ByteOrder.LITTLE_ENDIAN);
        mac.put(aad).position(aadPad);
        mac.put(ct).position(aadPad + ctPad);
        mac.putLong(aad.length).putLong(ct.length);
        return poly1305(key, mac.array());
    }

    private static byte[] poly1305(byte[] key, byte[] msg) {
        BigInteger r = le(Arrays.copyOf(key, 16)).and(CLAMP);
        BigInteger s = le(Arrays.copyOfRange(key, 16, 32));
        BigInteger acc = BigInteger.ZERO;
        for (int i = 0; i < msg.length; i += 16) {
            byte[] block = Arrays.copyOf(Arrays.copyOfRange(msg, i, Math.min(i + 16, msg.length)), Math.min(16, msg.length - i) + 1);
            block[block.length - 1] = 1;
            acc = acc.add(le(block)).multiply(r).mod(P);
        }
        byte[] be = acc.add(s).toByteArray();
        byte[] out = new byte[16];
        for (int i = 0; i < 16 && i < be.length; i++) out[i] = be[be.length - 1 - i];
        return out;
    }

    private static BigInteger le(byte[] bytes) {
        byte[] be = new byte[bytes.length + 1];
        for (int i = 0; i < bytes.length; i++) be[be.length - 1 - i] = bytes[i];
        return new BigInteger(be);
    }
}
