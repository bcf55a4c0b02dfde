// Stand-in for androidx.webkit's ApiHelperForO (the API 26 outline).
package unnamed;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class ApiHelperForO {
    private ApiHelperForO() {
    }

    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }
}
