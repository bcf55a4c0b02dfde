// Stand-in for Tink's HmacParameters.Variant.
package unnamed;

public final class HmacVariant {
    public static final HmacVariant tink = new HmacVariant("TINK");
    public static final HmacVariant crunchy = new HmacVariant("CRUNCHY");
    public static final HmacVariant legacy = new HmacVariant("LEGACY");
    public static final HmacVariant noPrefix = new HmacVariant("NO_PREFIX");
    private final String name;

    private HmacVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
