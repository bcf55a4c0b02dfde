// Stand-in for androidx.webkit's WebSettingsCompat under its readable name; the same as f13.
package unnamed;

import android.webkit.WebSettings;

public final class WebSettingsCompat {
    private WebSettingsCompat() {
    }

    public static void setWebAuthenticationSupport(WebSettings settings, int support) {
        f13.b(settings, support);
    }
}
