// Stand-in for androidx.webkit's API 26 outline (WebView.getCurrentWebViewPackage is c), under its obfuscated name.
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class r11 {
    private r11() {
    }

    public static PackageInfo c() {
        return WebView.getCurrentWebViewPackage();
    }
}
