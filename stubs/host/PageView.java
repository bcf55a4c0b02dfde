// Stand-in for webview_flutter_android's WebViewPlatformView with Chromium's part: Robolectric's WebView has no
// engine, so this view does the View-side work Chromium's glue does (frame, measure, focus, key dispatch) and plays
// a page of one focused text field: it takes typed text and keys, receives touches, draws a white page, asks its
// WebViewClient for the resources it requests, starts downloads and opens windows. `log` is what the page received.
package host;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.robolectric.shadows.ShadowDialog;
import unnamed.SecureWebChromeClient;

import static org.robolectric.Shadows.shadowOf;

public class PageView extends WebView {
    public final Editable field = new SpannableStringBuilder();
    public final List<String> log = new ArrayList<>();
    public boolean paused;
    private final PrivateAccess glue = new PrivateAccess();
    private WebViewClient client = new WebViewClient();
    private SecureWebChromeClient chrome;

    public PageView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        // webview_flutter's controller gives every WebView its clients.
        setWebChromeClient(new SecureWebChromeClient());
        setWebViewClient(new WebViewClient());
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        this.client = client;
        chrome.setWebViewClient(client);
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
        // A null or any other kind of client throws here, while Android's WebView accepts any
        // WebChromeClient, null included.
        if (!(client instanceof SecureWebChromeClient)) {
            throw new AssertionError("Client must be a SecureWebChromeClient.");
        }
        chrome = (SecureWebChromeClient) client;
        chrome.setWebViewClient(this.client);
    }

    @Override
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return glue.super_setFrame(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Size comes only from the measure specs: 0 under UNSPECIFIED, else the spec's size. A
        // real WebView can size itself to the page content under wrap_content.
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return glue.super_requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        log.add("key " + (event.getAction() == KeyEvent.ACTION_DOWN ? "down " : "up ") + event.getKeyCode()
                + (event.getMetaState() != 0 ? " meta=" + event.getMetaState() : ""));
        int c = event.getUnicodeChar();
        if (hasFocus() && event.getAction() == KeyEvent.ACTION_DOWN && c != 0) {
            field.append((char) c);
        }
        glue.super_dispatchKeyEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        log.add("touch " + MotionEvent.actionToString(event.getActionMasked()).substring(7).toLowerCase() + " " + event.getX() + "," + event.getY());
        // Touches are only logged and always consumed here; a real WebView passes them on to its
        // page renderer.
        return true;
    }

    /** The focused field's connection; none while the page has no focus. */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo info) {
        if (!hasFocus()) {
            return null;
        }
        return new BaseInputConnection(this, true) {
            @Override
            public Editable getEditable() {
                if (Selection.getSelectionStart(field) < 0) {
                    Selection.setSelection(field, field.length());
                }
                return field;
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a white fill is drawn, where a real WebView draws the page's rendered content.
        canvas.drawColor(Color.WHITE);
    }

    /** The page requests a resource: null when the WebViewClient lets it go to the network, else its answer. */
    public WebResourceResponse request(String url) {
        return client.shouldInterceptRequest(this, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            // Every request is reported as a GET subresource with no headers, no gesture and no
            // redirect, whatever the page would send; a real WebView reports the request's actual
            // values.
            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
    }

    /** The launcher's page command: page ID [request URL | download URL MIME | open URL]; prints what happened. */
    public String command(String[] w) {
        switch (w.length > 2 ? w[2] : "") {
            case "request": {
                WebResourceResponse r = request(w[3]);
                return r == null ? "loaded " + w[3] : "refused " + w[3] + ": " + r.getStatusCode() + " " + r.getReasonPhrase();
            }
            case "download":
                if (shadowOf(this).getDownloadListener() == null) {
                    return "no download listener";
                }
                String[] a = w[3].split("\\s+");
                // Content disposition is always null and content length 0 here, where a real
                // WebView passes the values from the response.
                shadowOf(this).getDownloadListener().onDownloadStart(a[0], getSettings().getUserAgentString(), null, a.length > 1 ? a[1] : null, 0);
                return "download started " + a[0];
            case "open": {
                WebChromeClient c = getWebChromeClient();
                String url = w[3];
                Message opened = Message.obtain(new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message m) {
                        WebView window = ((WebViewTransport) m.obj).getWebView();
                        if (window != null) {
                            shadowOf(window).performSuccessfulPageLoadClientCallbacks();
                            window.loadUrl(url);
                        }
                    }
                }, 0, new WebViewTransport());
                if (c == null || !c.onCreateWindow(this, false, false, opened)) {
                    return "window refused";
                }
                shadowOf(Looper.getMainLooper()).idle();
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        ? "window opened in dialog: " + Launcher.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).trim() : "window opened";
            }
            default:
                return "page " + w[1] + ": field \"" + field + "\"" + (hasFocus() ? " focused" : "") + (paused ? ", paused" : "")
                        + ", received " + log + ", chrome client " + getWebChromeClient().getClass().getSimpleName()
                        + ", client " + client.getClass().getSimpleName();
        }
    }
}
