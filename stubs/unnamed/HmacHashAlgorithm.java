// Stand-in for Tink's HmacParameters.HashType.
package unnamed;

public final class HmacHashAlgorithm {
    public static final HmacHashAlgorithm sha1 = new HmacHashAlgorithm("SHA1");
    public static final HmacHashAlgorithm sha224 = new HmacHashAlgorithm("SHA224");
    public static final HmacHashAlgorithm sha256 = new HmacHashAlgorithm("SHA256");
    public static final HmacHashAlgorithm sha384 = new HmacHashAlgorithm("SHA384");
    public static final HmacHashAlgorithm sha512 = new HmacHashAlgorithm("SHA512");
    private final String name;

    private HmacHashAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
