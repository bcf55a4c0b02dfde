// Stand-in for androidx.webkit's ApiFeature (WebViewFeatureInternal's feature type). Every feature registers itself
// by public name.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class ApiFeature {
    static final HashMap<String, ApiFeature> features = new HashMap<>();
    // The internal names the installed WebView's support-library glue declares. This stand-in's WebView glue
    // declares the features the stand-ins implement; a test removes one to see the unsupported path.
    public static final Set<String> webViewFeatures = new HashSet<>(java.util.Arrays.asList(
            "PROXY_OVERRIDE:3", "DOCUMENT_START_SCRIPT:1", "WEB_AUTHENTICATION"));
    public final String publicName;
    public final String internalName;

    public ApiFeature(String publicName, String internalName) {
        this.publicName = publicName;
        this.internalName = internalName;
        features.put(publicName, this);
    }

    public abstract boolean isSupportedByFramework();

    public boolean isSupportedByWebView() {
        return webViewFeatures.contains(internalName);
    }

    public final boolean isSupported() {
        return isSupportedByFramework() || isSupportedByWebView();
    }
}
