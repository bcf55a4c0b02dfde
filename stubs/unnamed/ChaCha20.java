// Stand-in for Tink's ChaCha20 (variant 0, 12-byte nonce) and XChaCha20 (variant 1, 24-byte nonce) key streams, in
// one class. The block function is written out here: the platform's "ChaCha20" cipher (Conscrypt on
// Android) cannot start at block counter 1.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public final class ChaCha20 extends ChaCha20Base {
    private final byte[] key;
    private final int initialCounter;
    private final int variant;

    public ChaCha20(byte[] key, int initialCounter, int variant) {
        if (key.length != 32) {
            Errors.p("The key length in bytes must be 32.");
        }
        this.key = key.clone();
        this.initialCounter = initialCounter;
        this.variant = variant;
    }

    @Override
    public byte[] process(byte[] nonce, byte[] input) throws GeneralSecurityException {
        byte[] k = key;
        byte[] n = nonce;
        if (variant != 0) {
            if (nonce.length != 24) {
                throw new GeneralSecurityException("The nonce length in bytes must be 24.");
            }
            k = hChaCha20(key, nonce);
            n = new byte[12];
            System.arraycopy(nonce, 16, n, 4, 8);
        } else if (nonce.length != 12) {
            throw new GeneralSecurityException("The nonce length in bytes must be 12.");
        }
        int[] s = state(k, n, 3);
        byte[] out = new byte[input.length];
        ByteBuffer block = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < input.length; i += 64) {
            s[12] = initialCounter + i / 64;
            int[] x = rounds(s);
            block.clear();
            for (int j = 0; j < 16; j++) block.putInt(x[j] + s[j]);
            for (int j = 0; j < 64 && i + j < input.length; j++) out[i + j] = (byte) (input[i + j] ^ block.get(j));
        }
        return out;
    }

    // State words: constants, key, then the last `words` words from the nonce (ChaCha20: 3 after the counter).
    private static int[] state(byte[] key, byte[] nonce, int words) {
        int[] s = new int[16];
        s[0] = 0x61707865; s[1] = 0x3320646e; s[2] = 0x79622d32; s[3] = 0x6b206574;
        ByteBuffer kb = ByteBuffer.wrap(key).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 8; i++) s[4 + i] = kb.getInt();
        ByteBuffer nb = ByteBuffer.wrap(nonce).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 16 - words; i < 16; i++) s[i] = nb.getInt();
        return s;
    }

    private static int[] rounds(int[] state) {
        int[] s = state.clone();
        for (int i = 0; i < 10; i++) {
            quarter(s, 0, 4, 8, 12); quarter(s, 1, 5, 9, 13); quarter(s, 2, 6, 10, 14); quarter(s, 3, 7, 11, 15);
            quarter(s, 0, 5, 10, 15); quarter(s, 1, 6, 11, 12); quarter(s, 2, 7, 8, 13); quarter(s, 3, 4, 9, 14);
        }
        return s;
    }

    // HChaCha20 (draft-irtf-cfrg-xchacha): 20 rounds over key and the first 16 nonce bytes, words 0-3 and 12-15.
    private static byte[] hChaCha20(byte[] key, byte[] nonce) {
        int[] s = rounds(state(key, nonce, 4));
        ByteBuffer out = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 4; i++) out.putInt(s[i]);
        for (int i = 12; i < 16; i++) out.putInt(s[i]);
        return out.array();
    }

    private static void quarter(int[] x, int a, int b, int c, int d) {
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] ^ x[a], 16);
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] ^ x[c], 12);
        x[a] += x[b]; x[d] = Integer.rotateLeft(x[d] ^ x[a], 8);
        x[c] += x[d]; x[b] = Integer.rotateLeft(x[b] ^ x[c], 7);
    }
}
