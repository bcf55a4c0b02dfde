/*
 * Forwards each download started in a WebView to Dart. It puts the download's details and a
 * guessed file name into an argument map and invokes "onDownload" on the handler's channel, tagged
 * with the WebView's identifier so Dart knows which page started it.
 */
package unnamed;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import java.util.LinkedHashMap;

/** Sends the downloads an attached WebView starts to Dart as "onDownload" on "otar/web_download". */
public final class WebDownloadListener implements DownloadListener {
    public final WebDownloadHandler handler;
    public final long id;

    public WebDownloadListener(WebDownloadHandler handler, long id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        LinkedHashMap<String, Object> args = new LinkedHashMap<>();
        args.put("identifier", id);
        args.put("url", url);
        args.put("userAgent", userAgent);
        args.put("contentDisposition", contentDisposition);
        args.put("mimeType", mimeType);
        args.put("contentLength", contentLength);
        // The name is guessed from the URL, Content-Disposition and MIME type, so Dart receives a
        // name even when the server sends none.
        args.put("fileName", URLUtil.guessFileName(url, contentDisposition, mimeType));
        // invokeMethod is called without a result callback, so any reply or failure from Dart is
        // ignored.
        handler.channel.invokeMethod("onDownload", args);
    }
}
