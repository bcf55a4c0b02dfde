/*
 * Runnable that holds a kind code and four untyped slots (target, value, extra, extra2), and whose
 * run() casts those slots as the kind requires and performs one job. Kinds 0 to 12 each have their
 * own branch, and any other kind falls through to the WebView HTTP-error relay. The jobs cover:
 * forwarding WebRTC results, writing bytes to a document URI, delivering picked files, forwarding
 * a method-channel error, running a traced work producer, rescheduling work, staging shared files,
 * releasing a video decoder, committing text to an input connection, and relaying WebView client
 * events over a message channel. Several branches hand their outcome to a main-thread handler or
 * to runOnUiThread rather than replying from the running thread.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.os.Trace;
import android.view.Surface;
import android.view.inputmethod.InputConnection;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.sydelio.beam.ShareReceiverActivity;

import io.flutter.view.TextureRegistry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    // Selects which task run() performs.
    public final int kind;
    /**
     * What each slot holds depends on kind. Because run() casts without checks, a slot whose type
     * does not match its kind fails with ClassCastException only when the task runs.
     */
    public final Object target;
    public final Object extra;
    public final Object extra2;
    public final Object value;


    /**
     * Fixes kind 5. The context argument is not stored. The name goes into value, the producer
     * into target, the future into extra and the callbacks into extra2.
     */
    public DispatchTask(TaskContext context, String name, Function0 producer, ResultFuture future, TaskCallbacks callbacks) {
        this.kind = 5;
        this.value = name;
        this.target = producer;
        this.extra = future;
        this.extra2 = callbacks;
    }

    /**
     * Fixes kind 7. The shared text goes into value and the URI list into extra, so the slot order
     * differs from the parameter order.
     */
    public DispatchTask(ShareReceiverActivity activity, List uris, Intent intent, String text) {
        this.kind = 7;
        this.target = activity;
        this.extra = uris;
        this.extra2 = intent;
        this.value = text;
    }


    /**
     * The parameters come in the order target, value, extra, extra2, kind, which is not the order
     * the fields are declared in. Callers must keep to this order; ExecutionCallback passes kind 6
     * this way.
     */
    public DispatchTask(Object target, Object value, Object extra, Object extra2, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                // Kinds 0 and 1 pass the two strings from value and extra, plus the untyped
                // extra2, to static helpers on the WebRTC result and sink classes.
                AnyThreadResult.a((AnyThreadResult)this.target, (String)this.value, (String)this.extra, this.extra2);
                return;
            }
            case 1: {
                AnyThreadSink.b((AnyThreadSink)this.target, (String)this.value, (String)this.extra, this.extra2);
                return;
            }
            case 2: {
                DocumentOpenBridge bridge = (DocumentOpenBridge)this.target;
                Handler handler = (Handler)bridge.mainHandler;
                String uriString = (String)this.value;
                byte[] bytes = (byte[])this.extra;
                MethodChannel.Result result = (MethodChannel.Result)this.extra2;
                // Every outcome is posted to the bridge's main handler rather than replied from
                // this thread. SecurityException is caught ahead of the general Exception so it
                // gets its own reply task, and any other failure is forwarded through
                // ErrorReplyTask.
                try {
                    Uri uri = Uri.parse(uriString);
                    bridge.writeBytes(uri, bytes);
                    handler.post(new PostedTask(result, 3));
                }
                catch(SecurityException ignored) {
                    handler.post(new PostedTask(result, 4));
                }
                catch(Exception exception) {
                    handler.post(new ErrorReplyTask(result, exception, 0));
                }
                return;
            }
            case 3: {
                FilePicker filePickerBridge = (FilePicker)this.target;
                MethodChannel.Result methodResult = (MethodChannel.Result)this.value;
                ArrayList pickedFiles = (ArrayList)this.extra;
                ArrayList tempFiles = (ArrayList)this.extra2;
                // The check uses reference identity. Only the result still pending on the bridge
                // receives the files, and clearing it first stops a second delivery. If another
                // result is pending, or none, the temporary files for this request are deleted
                // recursively instead.
                if((MethodChannel.Result)filePickerBridge.pendingResult == methodResult) {
                    filePickerBridge.pendingResult = null;
                    methodResult.success(pickedFiles);
                    return;
                }
                for(Object file: tempFiles) {
                    FilesKt.deleteRecursively((File)file);
                }
                return;
            }
            case 4: {
                MainThreadResult wrapper = (MainThreadResult)this.target;
                String code = (String)this.value;
                String message = (String)this.extra;
                ((MethodChannel.Result)wrapper.delegate).error(code, message, this.extra2);
                return;
            }
            case 5: {
                String name = (String)this.value;
                Function0 producer = (Function0)this.target;
                ResultListener listener = (ResultFuture)this.extra;
                TaskCallbacks callbacks = (TaskCallbacks)this.extra2;
                // The tracing flag is read once, so the endSection in finally runs only when
                // beginSection ran.
                boolean tracing = ListsKt.isTraceEnabled();
                try {
                    if(tracing) {
                        Trace.beginSection(ListsKt.traceSectionName(name));
                    }
                    try {
                        // The future is completed before the callbacks are called. Any Throwable
                        // completes it with a FailedOutcome and goes to onFailure; this includes
                        // one thrown by complete or onSuccess.
                        producer.invoke();
                        TaskOutcome outcome = TaskOutcomes.success;
                        listener.complete(outcome);
                        callbacks.onSuccess(outcome);
                    }
                    catch(Throwable throwable) {
                        listener.complete(new FailedOutcome(throwable));
                        callbacks.onFailure(throwable);
                    }
                }
                finally {
                    if(tracing) {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 6: {
                // Cancels the finished work's id on every scheduler in the list, then schedules
                // again with the same list, the configuration and the database.
                for(Object scheduler: ((List)this.target)) {
                    ((WorkScheduler)scheduler).cancel(((WorkInfoSnapshot)this.value).id);
                }
                WorkScheduling.schedule(((WorkConfig)this.extra), ((WorkDatabase)this.extra2), ((List)this.target));
                return;
            }
            case 7: {
                ShareReceiverActivity activity = (ShareReceiverActivity)this.target;
                List uris = (List)this.extra;
                Intent intent = (Intent)this.extra2;
                String text = (String)this.value;
                // Prepared once, before any URI in the loop is checked for read access.
                UriPermissions.prepare(activity);
                JSONArray files = new JSONArray();
                ArrayList copiedFiles = new ArrayList();
                int failedCount = 0;
                for(Object item: uris) {
                    Uri uri = (Uri)item;
                    // This snapshot lets the finally block see whether this URI added an entry.
                    int lengthBefore = files.length();
                    try {
                        if(!UriPermissions.canRead(activity, uri)) {
                            continue;
                        }
                        String mime = activity.getContentResolver().getType(uri);
                        if(mime == null) {
                            mime = intent.getType();
                            if(mime == null || mime.indexOf('*', 0) >= 0) {
                                mime = null;
                            }
                            if(mime == null) {
                                mime = "application/octet-stream";
                            }
                        }
                        // A size of 0 means unknown. Query errors are swallowed, so a provider
                        // without _size still lets the file be copied, and its real length is
                        // checked after the copy.
                        long size = 0L;
                        try {
                            Cursor cursor = activity.getContentResolver().query(uri, new String[]{"_size"}, null, null, null);
                            if(cursor != null) {
                                long querySize;
                                try {
                                    // An empty cursor or a null column gives 0.
                                    querySize = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : 0L;
                                }
                                catch(Throwable throwable) {
                                    // The cursor is closed with the throwable attached, and the
                                    // throwable is rethrown to the surrounding catch, which
                                    // ignores it.
                                    CloseableKt.closeFinally(cursor, throwable);
                                    throw throwable;
                                }
                                cursor.close();
                                size = querySize;
                            }
                        }
                        catch(Exception ignored) {
                        }
                        // Files larger than 100 MiB are skipped.
                        if(size > 0x6400000L) {
                            continue;
                        }
                        File file = UriPermissions.copyToCache(activity, uri, copiedFiles);
                        // The copied length is checked again because the reported size may have
                        // been 0 or wrong. For example, a 120 MiB copy has its whole parent
                        // directory deleted and counts as failed.
                        if(file.length() > 0x6400000L) {
                            File parentFile = file.getParentFile();
                            if(parentFile != null) {
                                FilesKt.deleteRecursively(parentFile);
                            }
                            continue;
                        }
                        // Each entry has the shape {"path", "name", "mime"}, using the cache
                        // copy's absolute path and file name.
                        files.put(new JSONObject().put("path", file.getAbsolutePath()).put("name", file.getName()).put("mime", mime));
                    }
                    catch(Exception ignored) {
                    }
                    // A URI counts as failed whenever it added no entry, whether it was
                    // unreadable, too large or threw.
                    // The count sits in finally, so the continues above reach it too.
                    finally {
                        if(files.length() == lengthBefore) {
                            ++failedCount;
                        }
                    }
                }
                // Proceeds when the text is non-blank or at least one file survived. Null or blank
                // text with no files posts ShareUiTask kind 0 and writes nothing.
                if((text != null && !StringsKt.isBlank(text) || files.length() != 0)) {
                    // When some URIs failed, kind 1 is posted in addition to the final kind 2 or
                    // 3.
                    if(failedCount > 0) {
                        activity.runOnUiThread(new ShareUiTask(activity, 1));
                    }
                    try {
                        // Null or blank text is stored as JSON null.
                        JSONObject pending = new JSONObject().put("text", (text == null || StringsKt.isBlank(text) ? JSONObject.NULL : text)).put("files", files);
                        File inboxFile = new File(activity.getFilesDir(), "share_inbox_pending.json");
                        String json = pending.toString();
                        // writeText replaces any earlier share_inbox_pending.json in the files
                        // directory with this JSON, encoded in UTF-8.
                        FilesKt.writeText(inboxFile, json, Charsets.UTF_8);
                    }
                    catch(Exception ignored) {
                        // A failure while building or writing the JSON posts kind 2 and skips the
                        // success task, kind 3.
                        activity.runOnUiThread(new ShareUiTask(activity, 2));
                        return;
                    }
                    activity.runOnUiThread(new ShareUiTask(activity, 3));
                    return;
                }
                activity.runOnUiThread(new ShareUiTask(activity, 0));
                return;
            }
            case 8: {
                TextureVideoDecoder decoder = (TextureVideoDecoder)this.target;
                Function0 onReleased = (Function0)this.value;
                Surface surface = (Surface)this.extra;
                TextureRegistry.SurfaceTextureEntry textureEntry = (TextureRegistry.SurfaceTextureEntry)this.extra2;
                // The codec is released on this thread first. Surface and texture cleanup is then
                // posted to the main handler, so onReleased may run before that cleanup does.
                decoder.releaseCodec();
                decoder.mainHandler.post(new VideoDecoderTask(3, surface, textureEntry));
                // onReleased is optional.
                if(onReleased != null) {
                    onReleased.invoke();
                }
                return;
            }
            case 9: {
                InputConnection inputConnection = (InputConnection)this.target;
                String text = (String)this.value;
                WebDownloadHandler downloadHandler = (WebDownloadHandler)this.extra;
                Function1 failureCallback = (Function1)this.extra2;
                BooleanHolder committed = new BooleanHolder();
                try {
                    // The commit is wrapped in a batch edit, and newCursorPosition 1 places the
                    // cursor after the inserted text.
                    inputConnection.beginBatchEdit();
                    committed.value = inputConnection.commitText(text, 1);
                    inputConnection.endBatchEdit();
                }
                catch(Throwable ignored) {
                }
                // If anything in the edit throws, committed stays false. The holder and the
                // callback are posted to the download handler's Handler, whatever the outcome.
                downloadHandler.handler.post(new VideoDecoderTask(13, failureCallback, committed));
                return;
            }
            case 10: {
                NativeWebViewClient client = (NativeWebViewClient)this.target;
                WebView webView = (WebView)this.value;
                Message dontResend = (Message)this.extra;
                Message resend = (Message)this.extra2;
                WebViewClientApi api = client.api;
                CallbackTask callback = new CallbackTask(23);
                ApiRegistrar registrar = api.registrar;
                // Kinds 10 to 12 and the default share this pattern. When the client is in the
                // instance manager, the listed arguments are sent in order on the named channel
                // together with a reply handler. Otherwise a missing-instance-error failure is
                // built locally and nothing is sent.
                if(((InstanceRegistry)registrar.instanceManager).containsInstance(client)) {
                    BinaryMessenger messenger = (BinaryMessenger)registrar.messenger;
                    ChannelCodec codec = registrar.getCodec();
                    // Carries both Message objects, the one for not resending and the one for
                    // resending, in that order.
                    new ReplyChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null).send(ListsKt.listOf(client, webView, dontResend, resend), new ChannelReplyHandler(22, callback));
                }
                else {
                    ResultKt.createFailure(new ChannelError("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", ""));
                }
                return;
            }
            case 11: {
                NativeWebViewClient client = (NativeWebViewClient)this.target;
                WebView webView = (WebView)this.value;
                SslErrorHandler sslErrorHandler = (SslErrorHandler)this.extra;
                SslError sslError = (SslError)this.extra2;
                WebViewClientApi api = client.api;
                CallbackTask callback = new CallbackTask(26);
                ApiRegistrar registrar = api.registrar;
                if(((InstanceRegistry)registrar.instanceManager).containsInstance(client)) {
                    BinaryMessenger messenger = (BinaryMessenger)registrar.messenger;
                    ChannelCodec codec = registrar.getCodec();
                    // Carries the SslErrorHandler and the SslError.
                    new ReplyChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null).send(ListsKt.listOf(client, webView, sslErrorHandler, sslError), new ChannelReplyHandler(23, callback));
                }
                else {
                    ResultKt.createFailure(new ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", ""));
                }
                return;
            }
            case 12: {
                NativeWebViewClient client = (NativeWebViewClient)this.target;
                WebView webView = (WebView)this.value;
                WebResourceRequest webResourceRequest = (WebResourceRequest)this.extra;
                WebResourceError webResourceError = (WebResourceError)this.extra2;
                WebViewClientApi api = client.api;
                ClientCallback callback = new ClientCallback(3);
                ApiRegistrar registrar = api.registrar;
                if(((InstanceRegistry)registrar.instanceManager).containsInstance(client)) {
                    BinaryMessenger messenger = (BinaryMessenger)registrar.messenger;
                    ChannelCodec codec = registrar.getCodec();
                    // Carries the failed request and its WebResourceError.
                    new ReplyChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec, null).send(ListsKt.listOf(client, webView, webResourceRequest, webResourceError), new ChannelReplyHandler(19, callback));
                }
                else {
                    ResultKt.createFailure(new ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", ""));
                }
                return;
            }
            default: {
                // Reached by any kind outside 0 to 12. It relays an HTTP error response for a
                // request.
                NativeWebViewClient client = (NativeWebViewClient)this.target;
                WebView webView = (WebView)this.value;
                WebResourceRequest webResourceRequest = (WebResourceRequest)this.extra;
                WebResourceResponse webResourceResponse = (WebResourceResponse)this.extra2;
                WebViewClientApi api = client.api;
                CallbackTask callback = new CallbackTask(24);
                ApiRegistrar registrar = api.registrar;
                if(((InstanceRegistry)registrar.instanceManager).containsInstance(client)) {
                    BinaryMessenger messenger = (BinaryMessenger)registrar.messenger;
                    ChannelCodec codec = registrar.getCodec();
                    new ReplyChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec, null).send(ListsKt.listOf(client, webView, webResourceRequest, webResourceResponse), new ChannelReplyHandler(12, callback));
                }
                else {
                    ResultKt.createFailure(new ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", ""));
                }
            }
        }
    }
}
