// Stand-in for androidx.webkit's WebViewFeature under a readable holder name; the same as q13.
package unnamed;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isSupported(String feature) {
        return q13.b(feature);
    }
}
