/*
 * Exercises the "otar/web_download", proxy and content-blocker channels through the shared test
 * app and checks what each call leaves on the WebView, its chrome and view clients, and
 * ProxyController.INSTANCE. page() creates a view under a fresh identifier and makes it the
 * target. args() and wd() then put that identifier into each argument map, so a test calls page()
 * before anything that addresses a view. Successful answers are read with value(), errors with
 * call() plus code(), and errorPaths reassigns id to reach a view that was never created.
 */
package com.sydelio.beam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import host.PageView;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import unnamed.BlockingClient;
import unnamed.ChromeClientWrapper;
import unnamed.ProxyController;
import unnamed.ScriptInjector;
import unnamed.DartExecutor;
import unnamed.ApiFeature;
import unnamed.SecureWebChromeClient;

/** "otar/web_download", "otter.webview/proxy" and "otter.webview/content_blocker" on WebViews the plugin registry knows. */
public class WebAutomationTest extends AppTestBase {
    private static final String WD = "otar/web_download";
    private static final String PROXY = "otter.webview/proxy";
    private static final String BLOCKER = "otter.webview/content_blocker";
    // The plugin registry stand-in keeps its identifiers between tests.
    private static long nextId = 7000;

    /**
     * Read by args() on each call; tests change it to aim calls at another identifier.
     */
    private long id;
    private PageView page;

    /**
     * Takes the next number from the static counter, so no test reuses a view from an earlier one.
     * It records both the identifier and the view for later calls and assertions, and runs
     * app.settle() before handing the view back.
     */
    private PageView page() {
        id = nextId++;
        page = (PageView) app.webView(id);
        app.settle();
        return page;
    }

    private Object wd(String method, Object... keyValues) throws InterruptedException {
        return value(WD, method, args(keyValues));
    }

    /**
     * Pairs are read as key then value: an odd count throws ArrayIndexOutOfBoundsException and a
     * non-String key throws ClassCastException. "identifier" goes in first, so a pair with that
     * key overrides it; with id 7003, args("x", 1, "y", 2) gives {identifier=7003, x=1, y=2}.
     */
    private Map<String, Object> args(Object... keyValues) {
        Map<String, Object> args = new java.util.HashMap<>();
        args.put("identifier", id);
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        return args;
    }

    /**
     * An error reply yields the first element of its value array; any other reply yields kind and
     * value joined by a space, so a notImplemented reply with a null value reads "notImplemented
     * null".
     */
    private static String code(DartExecutor.Reply reply) {
        return "error".equals(reply.kind) ? (String) ((Object[]) reply.value)[0] : reply.kind + " " + reply.value;
    }

    @Test
    public void attachHooksDownloadsPopupsAndTheStartScript() throws Exception {
        assertEquals(true, value(WD, "passkeySupported", null));
        page();
        assertEquals(true, wd("attach", "allFramesScript", "window.x=1"));
        assertEquals(1, ((Map) ScriptInjector.a.get(page)).size());
        // Taken here so that the list read after the download command starts with its onDownload
        // message.
        app.messenger().takeToDart();
        page.command(new String[]{"page", "" + id, "download", "https://example.org/files/a.zip application/zip"});
        // The URL is expected with its slashes escaped as \/ inside the JSON text.
        assertTrue(app.messenger().takeToDart().get(0).startsWith("otar/web_download onDownload {\"identifier\":" + id + ",\"url\":\"https:\\/\\/example.org\\/files\\/a.zip\""));
        ChromeClientWrapper wrapper = (ChromeClientWrapper) page.getWebChromeClient();
        assertEquals("window opened in dialog: popup.example.net", page.command(new String[]{"page", "" + id, "open", "https://popup.example.net/x"}));
        assertEquals(1, wrapper.dialogs.size());
    }

    @Test
    public void detachReleasesTheView() throws Exception {
        page();
        wd("attach", "allFramesScript", "window.x=1");
        assertEquals(true, wd("detach"));
        assertNull(shadowOf(page).getDownloadListener());
        assertEquals(SecureWebChromeClient.class, page.getWebChromeClient().getClass());
        assertTrue(((Map) ScriptInjector.a.get(page)).isEmpty());
        // A second detach answers false because the view is no longer attached.
        assertEquals(false, wd("detach"));
    }

    @Test
    public void nativeTypeCommitsTextToTheFocusedField() throws Exception {
        page();
        assertEquals("ok", wd("nativeType", "text", "héllo"));
        assertEquals("héllo", page.field.toString());
    }

    @Test
    public void nativeKeySendsNamedKeysWithModsAndCharacters() throws Exception {
        page();
        // Modifier names are given in mixed case, and the hold time adds no events: one key down
        // and one key up, both with the same meta state.
        assertEquals("ok", wd("nativeKey", "key", "Enter", "mods", Arrays.asList("Shift", "ctrl"), "hold_ms", 40));
        assertEquals(Arrays.asList("key down 66 meta=12353", "key up 66 meta=12353"), page.log);
        assertEquals("ok", wd("nativeKey", "key", "A"));
        // The field keeps text across calls, so the earlier Enter left a newline before the
        // committed "A".
        assertEquals("\nA", page.field.toString());
    }

    @Test
    public void nativeTapTouchesThePagePointScaledToTheView() throws Exception {
        page();
        // Page coordinates are given in a viewport "vw" pixels wide and scaled to the view's
        // width; with a 720-pixel view the scale is 2, so x=90 becomes 180.0.
        float scale = page.getWidth() / 360f;
        assertEquals("ok", wd("nativeTap", "x", 90, "y", 40, "vw", 360, "hold_ms", 120));
        assertEquals(Arrays.asList("touch down " + 90 * scale + "," + 40 * scale, "touch up " + 90 * scale + "," + 40 * scale), page.log);
    }

    @Test
    public void nativeScrollDragsUpByDy() throws Exception {
        page();
        float scale = page.getWidth() / 360f;
        // Expected as down, eight moves and up. Each move goes 20 (160 / 8) further up, from 280
        // to 140, and the finger lifts at 300 - 160 = 140.
        assertEquals("ok", wd("nativeScroll", "x", 100, "y", 300, "dy", 160, "vw", 360));
        List<String> log = page.log;
        assertEquals(10, log.size());
        assertEquals("touch down " + 100 * scale + "," + 300 * scale, log.get(0));
        assertEquals("touch move " + 100 * scale + "," + 280 * scale, log.get(1));
        assertEquals("touch up " + 100 * scale + "," + 140 * scale, log.get(9));
    }

    @Test
    public void printToPdfWritesTheViewAsAPage() throws Exception {
        page();
        File pdf = File.createTempFile("page", ".pdf");
        assertEquals("ok", wd("printToPdf", "path", pdf.getPath()));
        // ISO-8859-1 maps each byte to one char, so the binary parts of the PDF survive and the
        // markers can be matched as text.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-1.4\n") && text.endsWith("%%EOF\n"));
        assertTrue(text.contains("/MediaBox[0 0 " + page.getWidth() + " " + page.getHeight() + "]"));
    }

    @Test
    public void snapshotAnswersThePageAsPng() throws Exception {
        page();
        byte[] png = (byte[]) wd("snapshot");
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // After the 8-byte signature and the IHDR length and type, the width sits at offset 16 and
        // the height at 20, both big-endian, which is ByteBuffer's default order.
        assertEquals(page.getWidth(), ByteBuffer.wrap(png, 16, 4).getInt());
        assertEquals(page.getHeight(), ByteBuffer.wrap(png, 20, 4).getInt());
    }

    @Test
    public void setPageActivePausesAndResumes() throws Exception {
        page();
        assertEquals("ok", wd("setPageActive", "active", false));
        assertTrue(page.paused);
        // With no "active" key the call resumes the page.
        assertEquals("ok", wd("setPageActive"));
        assertFalse(page.paused);
    }

    @Test
    public void proxySetsTheLoopbackOverrideAndClearsIt() throws Exception {
        assertEquals(true, value(PROXY, "isSupported", null));
        assertEquals(true, value(PROXY, "setProxy", Map.of("port", 8899)));
        unnamed.ProxyConfig config = ProxyController.INSTANCE.override;
        // Traffic goes to the loopback port first, with a direct rule after it, and loopback hosts
        // bypass the proxy.
        assertEquals("127.0.0.1:8899", config.rules.get(0).url);
        assertEquals("direct://", config.rules.get(1).url);
        assertEquals(Arrays.asList("localhost", "127.0.0.1", "[::1]"), config.bypassRules);
        assertNull(value(PROXY, "clearProxy", null));
        assertNull(ProxyController.INSTANCE.override);
    }

    @Test
    public void blockerRefusesListedHostsAndSubstrings() throws Exception {
        page();
        assertEquals(true, value(BLOCKER, "isSupported", null));
        assertEquals(true, value(BLOCKER, "attach", args("enabled", true)));
        // " ..Ads.Example.COM" is expected to be trimmed, stripped of its leading dots and
        // lower-cased to ads.example.com, while "" and "." add nothing; "/Track" matches "/track"
        // in a URL.
        assertNull(value(BLOCKER, "setRules", Map.of("domains", Arrays.asList(" ..Ads.Example.COM", "", "."),
                "urlSubstrings", Arrays.asList("/Track", ""), "version", "3")));
        assertEquals(403, page.request("https://cdn.ads.example.com/x.js").getStatusCode());
        assertEquals(403, page.request("https://ads.example.com/").getStatusCode());
        assertEquals(403, page.request("https://example.org/track?id=1").getStatusCode());
        // Null lets the view load the request itself. badads.example.com only ends with the listed
        // text and is not a subdomain, so it passes.
        assertNull(page.request("https://example.com/app.js"));
        assertNull(page.request("https://badads.example.com/"));
        assertEquals(true, value(BLOCKER, "setEnabled", args("enabled", false)));
        assertNull(page.request("https://ads.example.com/"));
        assertEquals(true, value(BLOCKER, "detach", args()));
        assertFalse(page.getWebViewClient() instanceof BlockingClient);
        // Once detached there is no blocker to switch, so setEnabled answers false.
        assertEquals(false, value(BLOCKER, "setEnabled", args("enabled", true)));
    }

    @Test
    public void errorPaths() throws Exception {
        page();
        // bad_args
        assertEquals("bad_args", code(call(WD, "snapshot", Map.of())));
        assertEquals("bad_args", code(call(WD, "nativeType", args())));
        assertEquals("bad_args", code(call(WD, "nativeKey", args())));
        assertEquals("bad_args", code(call(WD, "nativeTap", args("x", 1, "y", 1))));
        assertEquals("bad_args", code(call(WD, "nativeScroll", args("x", 1, "y", 1, "vw", 1))));
        assertEquals("bad_args", code(call(PROXY, "setProxy", Map.of("port", 0))));
        assertEquals("bad_args", code(call(BLOCKER, "attach", args())));
        assertEquals("bad_args", code(call(BLOCKER, "setRules", Map.of("domains", List.of(1), "urlSubstrings", List.of(), "version", "1"))));
        assertEquals("notImplemented null", code(call(WD, "reload", args())));
        // no_webview, and the answers for an identifier the registry does not know
        long known = id;
        // This identifier never went to app.webView, so no view exists for it. The loop supplies
        // "text" and "path" so that only the missing view decides the answer, which arrives as a
        // success value rather than an error code.
        id = nextId++;
        for (String method : new String[]{"snapshot", "setPageActive", "printToPdf", "nativeType"}) {
            assertEquals(method, "no_webview", wd(method, "text", "x", "path", "/tmp/x.pdf"));
        }
        assertEquals("no_webview", wd("nativeKey", "key", "a"));
        assertEquals("no_webview", wd("nativeTap", "x", 1, "y", 1, "vw", 1));
        assertEquals("no_webview", wd("nativeScroll", "x", 1, "y", 1, "dy", 1, "vw", 1));
        // attach on an unknown view answers false rather than "no_webview".
        assertEquals(false, wd("attach"));
        assertEquals(false, value(BLOCKER, "attach", args("enabled", true)));
        // unsupported keys and features, and no focus to type into
        id = known;
        assertEquals("unsupported_key", wd("nativeKey", "key", "F13"));
        page.setFocusable(false);
        assertEquals("no_focus", wd("nativeType", "text", "x"));
        // ApiFeature.webViewFeatures is static and shared by all tests, so the finally block puts
        // both features back even when an assertion fails.
        ApiFeature.webViewFeatures.removeAll(Arrays.asList("PROXY_OVERRIDE:3", "WEB_AUTHENTICATION"));
        try {
            assertEquals(false, value(PROXY, "isSupported", null));
            assertEquals(false, value(PROXY, "setProxy", Map.of("port", 8899)));
            assertEquals(false, value(WD, "passkeySupported", null));
        } finally {
            ApiFeature.webViewFeatures.addAll(Arrays.asList("PROXY_OVERRIDE:3", "WEB_AUTHENTICATION"));
        }
    }

    @Test
    public void detachingFromTheEngineReleasesEveryWebViewAndTheProxy() throws Exception {
        WebView first = page();
        wd("attach");
        // Only the first view gets a blocker, so only that view is checked for one at the end.
        value(BLOCKER, "attach", args("enabled", true));
        WebView second = page();
        wd("attach");
        value(PROXY, "setProxy", Map.of("port", 8899));
        // A single "destroy" command is expected to undo the attachments on both views and clear
        // the proxy override.
        app.command("destroy");
        for (WebView view : new WebView[]{first, second}) {
            assertNull(shadowOf(view).getDownloadListener());
            assertEquals(SecureWebChromeClient.class, view.getWebChromeClient().getClass());
        }
        assertFalse(first.getWebViewClient() instanceof BlockingClient);
        assertNull(ProxyController.INSTANCE.override);
    }
}
