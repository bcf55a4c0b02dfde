/*
 * Connects a MethodChannel named "otar/web_download" to Android WebViews that
 * WebViewFlutterAndroidExternalApi resolves from a long id. Attaching a view fills up to three
 * id-keyed maps: a weak reference to the view, a document-start script handle and a chrome-client
 * wrapper. releaseWebView takes each of these back out for the same id. Static helpers build
 * synthetic key and touch events, and dispatchKeyEvents walks a key array, posting pauses to the
 * main-thread Handler. Incoming channel calls go to a CallbackDispatcher built around this
 * instance.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sydelio.beam.MainActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebDownloadHandler {
    /**
     * Used to resolve ids to WebViews in attachWebView and viewWithScale.
     */
    public final FlutterEngine registry;
    public final MainActivity activity;
    public final MethodChannel channel;
    /**
     * Bound to the main looper whatever thread builds this object; it runs deferred key steps,
     * posts from runOnMainThread and the fallback task in typeText.
     */
    public final Handler handler;
    /**
     * Maps each id to a WeakReference of the attached view, so this map alone does not keep a view
     * alive; attachWebView replaces any earlier entry for the same id.
     */
    public final LinkedHashMap webViews;
    /**
     * Maps each id to the ChromeClientWrapper that attachWebView installed; an id has an entry
     * only when wrapping actually happened.
     */
    public final LinkedHashMap chromeClients;
    /**
     * Maps each id to the handle returned by addDocumentStartJavaScript, kept so releaseWebView
     * can remove the script.
     */
    public final LinkedHashMap scriptHandlers;

    public WebDownloadHandler(FlutterEngine registry, BinaryMessenger messenger, MainActivity activity) {
        this.registry = registry;
        this.activity = activity;
        this.channel = new MethodChannel(messenger, "otar/web_download");
        this.handler = new Handler(Looper.getMainLooper());
        this.webViews = new LinkedHashMap();
        this.chromeClients = new LinkedHashMap();
        this.scriptHandlers = new LinkedHashMap();
        // Registered after every map exists, so a call routed to the dispatcher never sees an
        // unset field.
        this.channel.setMethodCallHandler(new CallbackDispatcher(17, this));
    }

    /**
     * Answers through result rather than through the return value: false when no view exists for
     * the id, otherwise true after setup. The web-authentication and script steps swallow their
     * exceptions, so a failure in either still ends in true.
     */
    public static final Unit attachWebView(long id, MethodChannel.Result result, WebDownloadHandler webDownloadHandler, String script) {
        FlutterEngine registry = webDownloadHandler.registry;
        Map webViews = webDownloadHandler.webViews;
        WebView view = WebViewFlutterAndroidExternalApi.getWebView(registry, id);
        if (view == null) {
            result.success(Boolean.FALSE);
            return Unit.INSTANCE;
        }

        // Release whatever was attached under this id before.
        Reference previous = (WeakReference) webViews.remove(Long.valueOf(id));
        // Release runs before the new listener is set, because if the old and new views are the
        // same object, releasing afterwards would clear the listener just installed. It also runs
        // when previous is null, since script and wrapper entries for the id may still exist.
        webDownloadHandler.releaseWebView(id, previous != null ? (WebView) previous.get() : null);
        view.setDownloadListener(new WebDownloadListener(webDownloadHandler, id));
        // The id is boxed to Long here, matching the Long.valueOf keys that remove uses.
        webViews.put(id, new WeakReference<>(view));
        CookieManager.getInstance().setAcceptThirdPartyCookies(view, true);

        // Both the API level and the runtime feature check must pass; the value 2 is passed as
        // given to setWebAuthenticationSupport.
        if (Build.VERSION.SDK_INT >= 34 && WebViewFeature.isFeatureSupported("WEB_AUTHENTICATION")) {
            try {
                WebSettingsCompat.setWebAuthenticationSupport(view.getSettings(), 2);
            } catch (Exception ignored) {
            }
        }

        // A null or empty script, or a WebView without the feature, skips this step and leaves no
        // scriptHandlers entry.
        if (script != null && script.length() != 0 && WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            try {
                // Any handle from an earlier attach for this id was already removed by
                // releaseWebView above, so this put does not leave an old script behind.
                webDownloadHandler.scriptHandlers.put(id, WebViewCompat.addDocumentStartJavaScript(view, script, SetsKt.setOf("*")));
            } catch (Exception ignored) {
            }
        }

        // Wrap the existing chrome client once so it can be restored on release.
        if (Build.VERSION.SDK_INT >= 26) {
            // getWebChromeClient exists only from API 26, which is why this block is gated on that
            // level.
            WebChromeClient webChromeClient = view.getWebChromeClient();
            // Only a SecureWebChromeClient that is not already a wrapper gets wrapped. With any other client
            // no chromeClients entry is made, and release leaves that client alone.
            if (webChromeClient instanceof SecureWebChromeClient && !(webChromeClient instanceof ChromeClientWrapper)) {
                // The wrapper keeps the original client as its delegate, and releaseWebView puts
                // that delegate back.
                ChromeClientWrapper chromeClientWrapper = new ChromeClientWrapper((SecureWebChromeClient) webChromeClient, webDownloadHandler.activity);
                view.setWebChromeClient(chromeClientWrapper);
                webDownloadHandler.chromeClients.put(id, chromeClientWrapper);
            }
        }

        result.success(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    // Builds a key event with the scan code matching the given key code.
    public static KeyEvent createKeyEvent(int action, int keyCode, int metaState, long downTime) {
        // Key codes map to scan codes through nested switches, and any code left unmatched ends
        // with scan code 0. Example: keyCode 29 misses the first switch, reaches the second and
        // gets 30, while 17 and 18 fall through every default and get 0.
        int scanCode;

        // Only the event time is taken now; the down time comes from the caller, so a key-up can
        // share the time of its key-down.
        long eventTime = SystemClock.uptimeMillis();
        switch (keyCode) {
            case 7:
                scanCode = 11;
                break;
            case 8:
                scanCode = 2;
                break;
            case 9:
                scanCode = 3;
                break;
            case 10:
                scanCode = 4;
                break;
            case 11:
                scanCode = 5;
                break;
            case 12:
                scanCode = 6;
                break;
            case 13:
                scanCode = 7;
                break;
            case 14:
                scanCode = 8;
                break;
            case 15:
                scanCode = 9;
                break;
            case 16:
                scanCode = 10;
                break;
            case 17:
            case 18:
            default:
                switch (keyCode) {
                    case 29:
                        scanCode = 30;
                        break;
                    case 30:
                        scanCode = 48;
                        break;
                    case 31:
                        scanCode = 46;
                        break;
                    case 32:
                        scanCode = 32;
                        break;
                    case 33:
                        scanCode = 18;
                        break;
                    case 34:
                        scanCode = 33;
                        break;
                    case 35:
                        scanCode = 34;
                        break;
                    case 36:
                        scanCode = 35;
                        break;
                    case 37:
                        scanCode = 23;
                        break;
                    case 38:
                        scanCode = 36;
                        break;
                    case 39:
                        scanCode = 37;
                        break;
                    case 40:
                        scanCode = 38;
                        break;
                    case 41:
                        scanCode = 50;
                        break;
                    case 42:
                        scanCode = 49;
                        break;
                    case 43:
                        scanCode = 24;
                        break;
                    case 44:
                        scanCode = 25;
                        break;
                    case 45:
                        scanCode = 16;
                        break;
                    case 46:
                        scanCode = 19;
                        break;
                    case 47:
                        scanCode = 31;
                        break;
                    case 48:
                        scanCode = 20;
                        break;
                    case 49:
                        scanCode = 22;
                        break;
                    case 50:
                        scanCode = 47;
                        break;
                    case 51:
                        scanCode = 17;
                        break;
                    case 52:
                        scanCode = 45;
                        break;
                    case 53:
                        scanCode = 21;
                        break;
                    case 54:
                        scanCode = 44;
                        break;
                    case 55:
                        scanCode = 51;
                        break;
                    case 56:
                        scanCode = 52;
                        break;
                    case 57:
                        scanCode = 56;
                        break;
                    default:
                        switch (keyCode) {
                            case 19:
                                scanCode = 103;
                                break;
                            case 20:
                                scanCode = 108;
                                break;
                            case 21:
                                scanCode = 105;
                                break;
                            case 22:
                                scanCode = 106;
                                break;
                            default:
                                switch (keyCode) {
                                    case 59:
                                        scanCode = 42;
                                        break;
                                    case 61:
                                        scanCode = 15;
                                        break;
                                    case 62:
                                        scanCode = 57;
                                        break;
                                    case 66:
                                        scanCode = 28;
                                        break;
                                    case 67:
                                        scanCode = 14;
                                        break;
                                    case 68:
                                        scanCode = 41;
                                        break;
                                    case 69:
                                        scanCode = 12;
                                        break;
                                    case 70:
                                        scanCode = 13;
                                        break;
                                    case 71:
                                        scanCode = 26;
                                        break;
                                    case 72:
                                        scanCode = 27;
                                        break;
                                    case 73:
                                        scanCode = 43;
                                        break;
                                    case 74:
                                        scanCode = 39;
                                        break;
                                    case 75:
                                        scanCode = 40;
                                        break;
                                    case 76:
                                        scanCode = 53;
                                        break;
                                    default:
                                        switch (keyCode) {
                                            case 92:
                                                scanCode = 104;
                                                break;
                                            case 93:
                                                scanCode = 109;
                                                break;
                                            default:
                                                switch (keyCode) {
                                                    case 111:
                                                        scanCode = 1;
                                                        break;
                                                    case 112:
                                                        scanCode = 111;
                                                        break;
                                                    case 113:
                                                        scanCode = 29;
                                                        break;
                                                    case 117:
                                                        scanCode = 125;
                                                        break;
                                                    case 122:
                                                        scanCode = 102;
                                                        break;
                                                    case 123:
                                                        scanCode = 107;
                                                        break;
                                                    default:
                                                        scanCode = 0;
                                                        break;
                                                }
                                        }
                                }
                        }
                }
        }

        // Built with repeat count 0, device id -1 and flags 0, and carries the meta state passed
        // in by the caller.
        return new KeyEvent(downTime, eventTime, action, keyCode, 0, metaState, -1, scanCode, 0);
    }

    // Dispatches the events one by one, pausing between them when a delay is requested.
    public static final void dispatchKeyEvents(KeyEvent[] keyEvents, MethodChannel.Result result, long delay, BooleanHolder keyUpSent, WebDownloadHandler webDownloadHandler, HashMap downTimeMap, WebView view, int metaState, int index, boolean delayed) {
        // Recursion ends here and answers "ok" once, after the last event; an empty array answers
        // at once. Each zero-wait step recurses, so a run of them adds one stack frame per event.
        if (index >= keyEvents.length) {
            result.success("ok");
            return;
        }

        KeyEvent keyEvent = keyEvents[index];
        boolean isModifierKey = KeyEvent.isModifierKey(keyEvent.getKeyCode());
        KeyEvent previousKeyEvent = index > 0 ? keyEvents[index - 1] : null;
        boolean previousIsModifierKey = previousKeyEvent != null ? KeyEvent.isModifierKey(previousKeyEvent.getKeyCode()) : false;
        long wait;
        // A pause applies only when delay is positive and delayed is false. With delay 200: a
        // non-modifier down right after a modifier down waits 100; the first non-modifier up waits
        // 200; a modifier up right after a non-modifier up waits 3*200/10 = 60; every other event
        // waits 0.
        if (delay <= 0 || delayed) {
            wait = 0;
        } else if (!isModifierKey && keyEvent.getAction() == 0 && previousKeyEvent != null && previousIsModifierKey && previousKeyEvent.getAction() == 0) {
            wait = delay / 2;
        } else if (!isModifierKey && keyEvent.getAction() == 1 && !keyUpSent.value) {
            // keyUpSent turns true once a non-modifier up is dispatched, so only the first such up
            // gets the full pause.
            wait = delay;
        } else if (isModifierKey && keyEvent.getAction() == 1 && previousKeyEvent != null && !previousIsModifierKey && previousKeyEvent.getAction() == 1) {
            wait = (3 * delay) / 10;
        } else {
            wait = 0;
        }

        if (wait <= 0) {
            if (!isModifierKey && keyEvent.getAction() == 1) {
                // Set when the event is dispatched, not when a pause is scheduled, so a deferred
                // key-up still counts as unsent until it actually goes out.
                keyUpSent.value = true;
            }

            // A key-down stores the current time under its key code, and a later key-up with the
            // same code reuses it, so both events share one down time. A key-up with no stored
            // entry falls back to the current time. Entries stay in the map, and a repeated down
            // overwrites them.
            Long storedDownTime = (Long) downTimeMap.get(Integer.valueOf(keyEvent.getKeyCode()));
            long downTime = keyEvent.getAction() == 0 ? SystemClock.uptimeMillis() : storedDownTime != null ? storedDownTime.longValue() : SystemClock.uptimeMillis();

            if (keyEvent.getAction() == 0) {
                downTimeMap.put(Integer.valueOf(keyEvent.getKeyCode()), Long.valueOf(downTime));
            }

            // The caller's metaState is OR'd onto each event's own meta state, so a modifier held
            // for the whole sequence applies to every key.
            view.dispatchKeyEvent(createKeyEvent(keyEvent.getAction(), keyEvent.getKeyCode(), keyEvent.getMetaState() | metaState, downTime));
            // The recursive call passes false for delayed, so the next index is judged afresh.
            dispatchKeyEvents(keyEvents, result, delay, keyUpSent, webDownloadHandler, downTimeMap, view, metaState, index + 1, false);
            return;
        }

        Handler handler = webDownloadHandler.handler;

        // The task captures the index and all shared state and runs after wait milliseconds on the
        // main looper; result is answered later, by whichever step reaches the end of the array.
        handler.postDelayed(new KeyRetryTask(index, keyEvents, result, delay, keyUpSent, webDownloadHandler, downTimeMap, view, metaState), wait);
    }

    // Creates a touch event at view-relative coordinates.
    public static MotionEvent createMotionEvent(WebView webView, long downTime, int action, float x, float y) {
        // The pointer is placed in screen coordinates and then shifted back, so getX and getY end
        // up relative to the view while the raw coordinates stay on screen. Example: a view at
        // screen (0, 200) with x 10 and y 20 gives coords (10, 220), then getX 10 and getY 20.
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        MotionEvent.PointerProperties pointerProperties = new MotionEvent.PointerProperties();
        pointerProperties.id = 0;
        pointerProperties.toolType = 1;
        MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
        pointerCoords.x = x + ((float) location[0]);
        pointerCoords.y = y + ((float) location[1]);
        pointerCoords.pressure = 1.0f;
        pointerCoords.size = 1.0f;
        // One pointer, with the event time taken now and the down time from the caller; the other
        // arguments are passed as literals, and the caller owns the returned event.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 1, new MotionEvent.PointerProperties[]{pointerProperties}, new MotionEvent.PointerCoords[]{pointerCoords}, 0, 0, 1.0f, 1.0f, 0, 0, 4098, 0);
        event.offsetLocation(-location[0], -location[1]);
        return event;
    }

    /**
     * Works for an id with nothing attached, and each map is cleared on its own. A null view, such
     * as one from a cleared weak reference, skips the listener and client steps but the map
     * entries are still removed.
     */
    public final void releaseWebView(long id, WebView view) {
        ScriptHandler scriptHandler = (ScriptHandler) this.scriptHandlers.remove(Long.valueOf(id));
        if (scriptHandler != null) {
            // Failures while removing the script are ignored.
            try {
                // Detaches the document-start script that attachWebView added.
                scriptHandler.boundaryInterface.remove();
            } catch (Throwable ignored) {
            }
        }
        if (view != null) {
            view.setDownloadListener(null);
        }
        ChromeClientWrapper chromeClientWrapper = (ChromeClientWrapper) this.chromeClients.remove(Long.valueOf(id));
        if (chromeClientWrapper != null) {
            // Dialogs are dismissed even when the view is gone.
            chromeClientWrapper.dismissDialogs();
            // The original client comes back only if the view still holds this wrapper, so a
            // client that other code set later is left in place.
            if (view != null && Build.VERSION.SDK_INT >= 26 && view.getWebChromeClient() == chromeClientWrapper) {
                view.setWebChromeClient(chromeClientWrapper.delegate);
            }
        }
    }

    /**
     * On the main thread the block runs before this method returns; from any other thread it is
     * posted and runs later, so callers cannot rely on it having run.
     */
    public final void runOnMainThread(final Function0 block) {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            block.invoke();
        } else {
            this.handler.post(new RunnableInvoker(1, block));
        }
    }

    public final void typeText(WebView webView, String text, Function1 errorCallback) {
        // Focus is requested before asking for an input connection; a null connection is reported
        // to errorCallback as "no_focus" and nothing is posted.
        webView.requestFocus();
        InputConnection inputConnection = webView.onCreateInputConnection(new EditorInfo());
        if (inputConnection == null) {
            errorCallback.invoke("no_focus");
        } else {
            DispatchTask task = new DispatchTask(inputConnection, text, this, errorCallback, 9);
            // Post on the connection's own thread when it has one.
            Handler connectionHandler = inputConnection.getHandler();
            (connectionHandler == null ? this.handler : connectionHandler).post(task);
        }
    }

    // Returns the view with the ratio of its width to the given width.
    public final Pair viewWithScale(long id, float targetWidth) {
        // Returns null when the id has no view, when the view has zero width or height, or when
        // targetWidth is not positive. Example: a view 1080 wide with targetWidth 360 gives a
        // scale of 3.0.
        View view = WebViewFlutterAndroidExternalApi.getWebView(this.registry, id);
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0 && !(targetWidth <= 0.0f)) {
            // An int width divided by a float is float division, so 1000 / 300f yields about 3.33
            // rather than 3.
            Float scale = view.getWidth() / targetWidth;
            return new Pair(view, scale);
        }
        return null;
    }
}
