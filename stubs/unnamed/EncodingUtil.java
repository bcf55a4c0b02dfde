// Stand-in for Tink's Util.toBytesFromPrintableAscii.
package unnamed;

public final class EncodingUtil {
    private EncodingUtil() {
    }

    public static PrefixBytes printableAsciiBytes(String s) {
        byte[] out = new byte[s.length()];
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalStateException("Not a printable ASCII character: " + c);
            }
            out[i] = (byte) c;
        }
        return PrefixBytes.copyFrom(out);
    }
}
