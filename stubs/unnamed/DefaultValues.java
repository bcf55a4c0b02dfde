// Stand-in for a library singleton R8 left under this name; only its identity is used.
package unnamed;

public final class DefaultValues {
    public static final DefaultValues INSTANCE = new DefaultValues();

    private DefaultValues() {
    }
}
