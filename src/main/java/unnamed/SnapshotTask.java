/*
 * Captures a WebView as an image. The view is found by identifier through the plugin registry,
 * drawn by render into an ARGB bitmap of its current size, compressed to PNG and answered as a
 * byte array. render is shared with PageTask, which turns the same bitmap into a PDF.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;
import java.io.ByteArrayOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** snapshot: answers the WebView's picture as PNG bytes, or "no_webview" / "no_size". */
public final class SnapshotTask implements Function0 {
    public final WebDownloadHandler host;
    public final long id;
    public final MethodChannel.Result result;

    public SnapshotTask(WebDownloadHandler host, long id, MethodChannel.Result result) {
        this.host = host;
        this.id = id;
        this.result = result;
    }

    /** The view drawn into a bitmap of its size; null before it is laid out. */
    static Bitmap render(View view) {
        // A view that is not yet laid out has zero size, and Bitmap.createBitmap throws for zero
        // dimensions, so null is returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing goes through a Canvas backed by the bitmap, so the bitmap receives the view's
        // pixels at the view's own size.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public Object invoke() {
        WebView view = WebViewFlutterAndroidExternalApi.getWebView(host.registry, id);
        Bitmap bitmap = view == null ? null : render(view);
        if (bitmap == null) {
            // One null check covers both failures: no view answers "no_webview", and a view
            // without size answers "no_size".
            result.success(view == null ? "no_webview" : "no_size");
            return Unit.INSTANCE;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 does not change the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The bitmap is recycled as soon as it is compressed, since only the PNG bytes are sent
        // back.
        bitmap.recycle();
        result.success(png.toByteArray());
        return Unit.INSTANCE;
    }
}
