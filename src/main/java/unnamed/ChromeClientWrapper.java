/*
 * Sits between a WebView and a delegate chrome client and passes almost every callback straight
 * through, but handles new-window requests itself. onCreateWindow decides by the parent WebView's
 * hit-test result: link taps go to the delegate, and other requests get a fresh WebView inside a
 * Dialog with a title bar and a close button. Each such dialog is added to dialogs so that
 * dismissDialogs can close them all later. setWebViewClient keeps the inherited webViewClient
 * field and the delegate pointing at the same client.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydelio.beam.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

/**
 * Forwards every callback to a delegate SecureWebChromeClient, except that new-window
 * requests not coming from a tapped link are shown as a popup WebView in a dialog.
 */
public final class ChromeClientWrapper extends SecureWebChromeClient {

    /**
     * Receives every callback this class does not handle itself, including link-initiated
     * onCreateWindow requests.
     */
    public final SecureWebChromeClient delegate;

    /**
     * Supplies the Context for popup views and dialogs and the display metrics used for sizing.
     * Its finishing or destroyed state is checked before a popup is built.
     */
    public final MainActivity activity;

    /**
     * Holds the popup dialogs opened by onCreateWindow, in creation order; entries stay until
     * dismissDialogs clears the list.
     */
    public final ArrayList<Dialog> dialogs = new ArrayList<>();

    public ChromeClientWrapper(
            SecureWebChromeClient delegate,
            MainActivity activity
    ) {
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The wrapper and the delegate must see the same client; setting only one would leave them
        // out of step.
        this.webViewClient = client;
        delegate.setWebViewClient(client);
    }

    public void dismissDialogs() {
        // Iterating over a copy keeps the loop valid even if dialogs changes while a dialog is
        // being dismissed.
        List<Dialog> snapshot = CollectionsKt.toList(dialogs);
        for (Dialog dialog : snapshot) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Removes every entry, including dialogs that were already hidden and so were skipped
        // above.
        dialogs.clear();
    }

    public static boolean isSupportedScheme(final Uri uri) {
        final String scheme = uri != null ? uri.getScheme() : null;
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(Locale.ROOT)) {
            case "blob":
            case "data":
            case "http":
            case "about":
            case "https":
                return true;
            default:
                return false;
        }
    }

    /**
     * Converts density-independent pixels to pixels with the activity's display metrics and drops
     * the fraction. At density 2.75, 44 dp gives 121 and 4 dp gives 11.
     */
    public int dpToPx(final int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                activity.getResources().getDisplayMetrics()
        );
    }

    /**
     * This override and the remaining pass-through overrides forward unchanged to delegate and
     * return its result, so their behavior is entirely the delegate's.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return delegate.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        delegate.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        delegate.onCloseWindow(window);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return delegate.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(
            final WebView view,
            final boolean isDialog,
            final boolean isUserGesture,
            final Message resultMsg
    ) {
        // The decision uses the parent's hit-test type, not the isUserGesture argument; only
        // SRC_ANCHOR_TYPE and SRC_IMAGE_ANCHOR_TYPE count as a tapped link.
        final WebView.HitTestResult result = view.getHitTestResult();
        final boolean userGesture = result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE
                || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE;

        // Tapped links are left to the delegate; other requests open in a popup dialog.
        if (userGesture) {
            boolean val = delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            return val;
        }

        // Returning false tells WebView that no window was created, and it avoids showing a Dialog
        // for an activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }

        final WebView popupWebView = new WebView(activity);
        final WebSettings settings = popupWebView.getSettings();

        // JavaScript and the user agent are copied from the opener so the popup behaves like the
        // page that asked for it. Multiple-window support and automatic window opening let the
        // popup request further windows of its own.
        settings.setJavaScriptEnabled(view.getSettings().getJavaScriptEnabled());
        settings.setDomStorageEnabled(true);
        settings.setUserAgentString(view.getSettings().getUserAgentString());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        // Third-party cookie acceptance is set per WebView, so the popup needs its own call.
        CookieManager.getInstance().setAcceptThirdPartyCookies(
                popupWebView,
                true
        );

        // Web authentication is requested only on API 34 and up, and only when the WebView feature
        // check passes. Any exception is swallowed so the popup still opens without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && WebViewFeature.isFeatureSupported("WEB_AUTHENTICATION")) {
            try {
                WebSettingsCompat.setWebAuthenticationSupport(popupWebView.getSettings(), 2);
            } catch (Exception ignored) {
            }
        }

        popupWebView.setVerticalScrollBarEnabled(false);
        popupWebView.setHorizontalScrollBarEnabled(false);

        final Dialog dialog = new Dialog(activity);

        final TextView titleLabel = new TextView(activity);
        titleLabel.setMaxLines(1);
        titleLabel.setEllipsize(TextUtils.TruncateAt.END);
        titleLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        titleLabel.setGravity(android.view.Gravity.CENTER_VERTICAL);

        ImageButton closeButton = new ImageButton(activity);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setContentDescription("Close");
        closeButton.setBackground(null);
        closeButton.setOnClickListener(new DialogCloseListener(dialog));

        // The header bar gets 12 dp of padding on the left and 4 dp on the other three sides.
        int padding = dpToPx(4);
        int paddingLeft = dpToPx(12);

        LinearLayout helpBar = new LinearLayout(activity);
        helpBar.setOrientation(LinearLayout.HORIZONTAL);
        helpBar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        helpBar.setPadding(
                paddingLeft,
                dpToPx(4),
                padding,
                padding
        );
        // Width 0 with weight 1 lets the title take all the space left of the fixed 44 dp close
        // button; long titles are cut off with an end ellipsis.
        helpBar.addView(titleLabel, new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
        ));
        helpBar.addView(closeButton, new LinearLayout.LayoutParams(
                dpToPx(44),
                dpToPx(44)
        ));

        final LinearLayout dialogRoot = new LinearLayout(activity);
        dialogRoot.setOrientation(LinearLayout.VERTICAL);
        dialogRoot.addView(helpBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        // Height 0 with weight 1 makes the WebView fill everything below the header bar.
        dialogRoot.addView(
                popupWebView,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        0,
                        1f
                )
        );

        // The popup's clients are attached before the dialog is shown. PopupChromeClient receives
        // the dialog and the popup WebView, and the dismiss listener below receives the same pair.
        popupWebView.setWebViewClient(new BrowserWebViewClient(this, titleLabel, 0));
        popupWebView.setWebChromeClient(new PopupChromeClient(this, dialog, popupWebView));

        dialog.setContentView(dialogRoot);

        dialog.setOnDismissListener(new DialogDismissListener(this, dialog, popupWebView));

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

        // The window size is set after show(). If the window is null, the dialog keeps its default
        // size.
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            final int screenWidth = metrics.widthPixels;
            final int screenHeight = metrics.heightPixels;

            // For example, a 1080 x 2340 pixel display gives 993 x 1989, because 1080 * 0.92 =
            // 993.6 is truncated.
            int width = (int) (screenWidth * 0.92f);
            int height = (int) (screenHeight * 0.85f);

            window.setLayout(width, height);
        }

        // Each popup built here is recorded after it is shown, which lets dismissDialogs reach it.
        dialogs.add(dialog);

        // resultMsg.obj must hold a WebViewTransport; if it is null, NullPointerException is
        // thrown after the dialog is already showing. Handing over popupWebView and sending the
        // message attaches the new window, and returning true confirms it was created.
        Object transportObject = resultMsg.obj;
        WebView.WebViewTransport transport = (WebView.WebViewTransport)
                Objects.requireNonNull(transportObject);
        transport.setWebView(popupWebView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onExceededDatabaseQuota(
            String url,
            String databaseIdentifier,
            long quota,
            long estimatedDatabaseSize,
            long totalQuota,
            WebStorage.QuotaUpdater quotaUpdater
    ) {
        delegate.onExceededDatabaseQuota(
                url,
                databaseIdentifier,
                quota,
                estimatedDatabaseSize,
                totalQuota,
                quotaUpdater
        );
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        delegate.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return delegate.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return delegate.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegate.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        return delegate.onJsTimeout();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        delegate.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        delegate.onPermissionRequestCanceled(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        delegate.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        delegate.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        delegate.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        delegate.onRequestFocus(view);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        delegate.onShowCustomView(view, callback);
    }

    @Override
    public boolean onShowFileChooser(
            final WebView webView,
            final ValueCallback<Uri[]> filePathCallback,
            final WebChromeClient.FileChooserParams fileChooserParams
    ) {
        return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        delegate.onShowCustomView(view, requestedOrientation, callback);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        delegate.onConsoleMessage(message, lineNumber, sourceID);
    }
}
