/*
 * Runs one WebView job chosen by mode. Attach hands everything to
 * WebDownloadHandler.attachWebView. Typing and PDF first look up the WebView by identifier through
 * the plugin registry. The PDF path renders the view with SnapshotTask.render and builds the file
 * by hand in pdf, answering "ok", "no_path", "no_size" or "write_failed".
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Page jobs on "otar/web_download": mode 2 attach (allFramesScript as text), mode 1 nativeType (text), mode 0
 * printToPdf (text is the path: the page's picture as a one-page PDF). Answers "no_webview" without a WebView.
 */
public final class PageTask implements Function0 {
    public final WebDownloadHandler host;
    public final long id;
    public final MethodChannel.Result result;
    public final String text;
    public final int mode;

    public PageTask(WebDownloadHandler host, long id, MethodChannel.Result result, String text, int mode) {
        this.host = host;
        this.id = id;
        this.result = result;
        this.text = text;
        this.mode = mode;
    }

    /**
     * Shorthand for the PDF job: mode 0, with the output path passed as text.
     */
    public PageTask(long id, MethodChannel.Result result, WebDownloadHandler host, String path) {
        this(host, id, result, path, 0);
    }

    @Override
    public Object invoke() {
        if (mode == 2) {
            // Attach skips the registry lookup below and returns whatever attachWebView returns.
            return WebDownloadHandler.attachWebView(id, result, host, text);
        }
        WebView view = WebViewFlutterAndroidExternalApi.getWebView(host.registry, id);
        if (view == null) {
            result.success("no_webview");
        } else if (mode == 1) {
            host.typeText(view, text, new KeyResultCallback(result, 1));
        } else if (text == null || text.isEmpty()) {
            result.success("no_path");
        } else {
            Bitmap bitmap = SnapshotTask.render(view);
            // render returns null while the view has zero width or height, and that case is
            // answered as "no_size".
            if (bitmap == null) {
                result.success("no_size");
                return Unit.INSTANCE;
            }
            // try-with-resources closes the file even when the write fails, and the finally frees
            // the bitmap's pixels on every path, including when the file cannot be opened.
            try (OutputStream out = new FileOutputStream(text)) {
                out.write(pdf(bitmap));
                result.success("ok");
            } catch (IOException e) {
                // Any IOException, including a path that cannot be opened, is answered as the
                // string "write_failed" rather than as a channel error.
                result.success("write_failed");
            } finally {
                bitmap.recycle();
            }
        }
        return Unit.INSTANCE;
    }

    /** A one-page PDF, one point a pixel, showing the bitmap as a deflated RGB image. */
    static byte[] pdf(Bitmap bitmap) throws IOException {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The array holds one int per pixel, so its length is width times height; a 1080 by 2400
        // view needs about 2.6 million ints.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(image)) {
            for (int pixel : pixels) {
                // DeflaterOutputStream.write(int) keeps only the low 8 bits, so these three writes
                // emit the red, green and blue bytes and drop alpha; for example, 0xFF336699
                // yields 0x33, 0x66, 0x99.
                deflater.write(pixel >> 16);
                deflater.write(pixel >> 8);
                deflater.write(pixel);
            }
        }
        // The content stream scales the unit image square to w by h points at the origin, so the
        // image fills the page.
        String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Index 0 stands for the free head entry of the xref table; indexes 1 to 5 hold the byte
        // offsets of objects 1 to 5.
        int[] offsets = new int[6];
        // Objects are numbered by their position in this array (1 catalog, 2 page tree, 3 page, 4
        // image, 5 content), and references such as 4 0 R depend on that order.
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Resources<</XObject<</Im0 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/XObject/Subtype/Image/Width " + w + "/Height " + h + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/FlateDecode/Length " + image.size() + ">>\nstream\n",
                "<</Length " + content.length() + ">>\nstream\n" + content + "\nendstream"};
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            // Each offset is taken before the object header is written, because the xref table
            // must point at the header.
            offsets[i + 1] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects[i]);
            // Object 4's dictionary ends with "stream", so the deflated bytes are spliced in here;
            // its Length was taken from image.size() after the deflater closed and flushed.
            if (i == 3) {
                image.writeTo(out);
                write(out, "\nendstream");
            }
            write(out, "\nendobj\n");
        }
        // startxref must give the byte offset of the xref keyword, so it is taken before the table
        // is written.
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 1; i < 6; i++) {
            // Each xref entry is exactly 20 bytes: a ten-digit offset, a space, a five-digit
            // generation, a space, n, a space and a newline. Locale.ROOT keeps the digits ASCII.
            table.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offsets[i]));
        }
        table.append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(OutputStream out, String text) throws IOException {
        // ISO-8859-1 encodes each char as one byte, so string lengths equal byte counts, which the
        // stream Length values and offsets rely on.
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
