// Stand-in for androidx.webkit's WebViewFeature; it also declares the WebViewFeatureInternal features the app asks about.
package unnamed;

public final class WebViewFeature {
    static {
        new NoFramework("PROXY_OVERRIDE", "PROXY_OVERRIDE:3");
        new NoFramework("DOCUMENT_START_SCRIPT", "DOCUMENT_START_SCRIPT:1");
        new NoFramework("WEB_AUTHENTICATION", "WEB_AUTHENTICATION");
        new AlgorithmicDarkeningFeature();
    }

    private WebViewFeature() {
    }

    public static boolean isFeatureSupported(String feature) {
        ApiFeature f = ApiFeature.features.get(feature);
        if (f == null) {
            throw new RuntimeException("Unknown feature " + feature);
        }
        return f.isSupported();
    }

    // A feature that only the WebView package can provide.
    static final class NoFramework extends ApiFeature {
        NoFramework(String publicName, String internalName) {
            super(publicName, internalName);
        }

        @Override
        public boolean isSupportedByFramework() {
            return false;
        }
    }
}
