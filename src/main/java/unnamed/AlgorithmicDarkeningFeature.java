/*
 * Decides whether algorithmic darkening is available. The framework supports it from SDK 33.
 * WebView support starts from the base check, and below SDK 29 the installed WebView package's
 * version name must also begin with a major number of at least 105.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * isSupportedByFramework() reports native support from SDK 33.
 */
public final class AlgorithmicDarkeningFeature extends ApiFeature {
    /**
     * Matches only the run of digits at the very start of a version name, since \A anchors it:
     * "105.0.1" yields 105, while "beta 110" does not match and ends in false.
     */
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupportedByFramework() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isSupportedByWebView() {
        boolean base = super.isSupportedByWebView();
        // A false base result, or SDK 29 and up, returns the base result unchanged, so the version
        // test runs only on older SDKs that passed the base check.
        if (!base || Build.VERSION.SDK_INT >= 29) {
            return base;
        } else {
            PackageInfo packageInfo;
            if (Build.VERSION.SDK_INT >= 26) {
                packageInfo = ApiHelperForO.getCurrentWebViewPackage();
            } else {
                packageInfo = null;
                // Below SDK 26 the package comes from ScriptInjector.b(); any of the listed
                // reflective exceptions leaves packageInfo null, which falls through to false.
                try {
                    packageInfo = ScriptInjector.b();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
                }
            }
            if (packageInfo != null) {
                String versionStr = packageInfo.versionName;
                Matcher matcher = this.versionPattern.matcher(versionStr);
                if (matcher.find()) {
                    // Parses only the matched digits, e.g. "104.0.1" gives 104, which is under the
                    // 105 cutoff and returns false.
                    int major = Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end()));
                    if (major >= 105) return true;
                }
            }
            return false;
        }
    }
}
