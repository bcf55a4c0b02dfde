// Stand-in for androidx.webkit's WebViewCompat state and its getLoadedWebViewPackageInfo (b): a maps each WebView
// to its document-start scripts.
package unnamed;

import android.content.pm.PackageInfo;
import java.lang.reflect.InvocationTargetException;
import java.util.WeakHashMap;

public final class ScriptInjector {
    public static final WeakHashMap a = new WeakHashMap();

    private ScriptInjector() {
    }

    public static PackageInfo b() throws ClassNotFoundException, IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke(null);
    }
}
