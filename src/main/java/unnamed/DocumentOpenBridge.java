/*
 * Links Android document-open intents to a method channel named "otter.documents/open".
 * handleIntent takes the token from an OPEN_DOCUMENT_IN intent and removes the matching
 * PendingDocument registered in DocumentOpenActivity. It requires that document's URI to equal the
 * first clip item's URI and to still have permission. It then records the writable flag under the
 * URI string and either sends an "opened" event or queues it in pendingOpens until ready is true.
 * readBytes and writeBytes move a document's whole content through the content resolver.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sydelio.beam.DocumentOpenActivity;
import com.sydelio.beam.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentOpenBridge {
    public final Context context;
    public Object mainHandler;
    public final Object channel;
    /**
     * While false, "opened" maps pile up in pendingOpens rather than being sent over the channel.
     */
    public boolean ready;
    public Object executor;
    public Object openedDocuments;
    public Object pendingOpens;

    public DocumentOpenBridge(MainActivity mainActivity, BinaryMessenger binaryMessenger) {
        binaryMessenger.getClass();
        this.context = mainActivity;
        this.channel = new MethodChannel(binaryMessenger, "otter.documents/open");
        // Every field the handler may touch is set before it is registered at the end of the
        // constructor.
        this.pendingOpens = new ArrayList();
        this.openedDocuments = new ConcurrentHashMap();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        ((MethodChannel) this.channel).setMethodCallHandler(new PayloadHandler(14, this));
    }

    public void handleIntent(Intent intent) {
        if (intent != null && Intrinsics.areEqual(intent.getAction(), "com.sydelio.beam.action.OPEN_DOCUMENT_IN")) {
            ClipData clipData = intent.getClipData();
            Uri uri = null;
            // Only the first clip item counts, and a missing or empty ClipData leaves uri null, so
            // the equality check further down fails.
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item itemAt = clipData.getItemAt(0);
                if (itemAt != null) {
                    uri = itemAt.getUri();
                }
            }
            KeyedLock keyedLock = DocumentOpenActivity.lock;
            String stringExtra = intent.getStringExtra("token");
            PendingDocument pendingDocument;
            // Removing under DocumentOpenActivity.lock makes each token single use: a second
            // intent with the same token finds nothing and is dropped.
            synchronized (keyedLock) {
                if (stringExtra != null) {
                    pendingDocument = (PendingDocument) DocumentOpenActivity.pendingDocuments.remove(stringExtra);
                } else {
                    pendingDocument = null;
                }
            }
            // Clearing the action means that if the same intent is handled again, it fails the
            // action check at the top.
            intent.setAction(null);
            // All three must hold: the token matched, the stored URI equals the clip URI, and
            // permission is still granted. Otherwise the intent is ignored with no event.
            if (pendingDocument != null && pendingDocument.uri.equals(uri) && UriPermissions.hasPermission((MainActivity) this.context, pendingDocument.uri)) {
                ((ConcurrentHashMap) this.openedDocuments).put(pendingDocument.uri.toString(), pendingDocument.writable);
                // For example, a writable document sends {uri: its URI string, name: its name,
                // writable: true}.
                Map map = MapsKt.mapOf(new Pair[]{new Pair("uri", pendingDocument.uri.toString()), new Pair("name", pendingDocument.name), new Pair("writable", pendingDocument.writable)});
                if (this.ready) {
                    ((MethodChannel) this.channel).invokeMethod("opened", map, null);
                    return;
                }
                ((ArrayList) this.pendingOpens).add(map);
            }
        }
    }

    /**
     * Copies the stream in 64 KiB chunks and checks the total after each write. Anything above
     * 33554432 bytes (32 MiB) throws IllegalStateException, while exactly 32 MiB is accepted. A
     * null stream reaches Errors.fail("no stream").
     */
    public byte[] readBytes(Uri uri) throws IOException {
        InputStream inputStream = ((MainActivity) this.context).getContentResolver().openInputStream(uri);
        if (inputStream != null) {
            byte[] byteArray;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] bArr = new byte[65536];
                while (true) {
                    int i = inputStream.read(bArr);
                    if (i < 0) {
                        break;
                    }
                    byteArrayOutputStream.write(bArr, 0, i);
                    if (byteArrayOutputStream.size() > 33554432) {
                        throw new IllegalStateException("too large");
                    }
                }
                byteArray = byteArrayOutputStream.toByteArray();
                byteArray.getClass();
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            inputStream.close();
            return byteArray;
        }
        Errors.fail("no stream");
        return null;
    }

    public void writeBytes(Uri uri, byte[] bArr) throws IOException {
        // Mode "wt" truncates on open, so writing shorter content leaves none of the old trailing
        // bytes.
        OutputStream outputStream = ((MainActivity) this.context).getContentResolver().openOutputStream(uri, "wt");
        if (outputStream != null) {
            try {
                outputStream.write(bArr);
            } catch (Throwable e) {
                CloseableKt.closeFinally(outputStream, e);
                throw e;
            }
            outputStream.close();
            return;
        }
        Errors.fail("no stream");
    }

    /**
     * Sets only context and channel, leaving the handler, executor and both collections null and
     * ready false.
     */
    public DocumentOpenBridge(Context context) {
        this.context = context;
        this.channel = DefaultValues.INSTANCE;
    }
}
