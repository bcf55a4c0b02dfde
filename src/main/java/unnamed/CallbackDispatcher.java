/*
 * One class stands in for many callback interfaces. Each instance pairs a kind code with a target,
 * and each interface method switches on kind to pick a behavior and casts target to the type that
 * behavior needs. The behaviors cover matching views against classes, queuing encoded cue samples,
 * two SQLite maintenance jobs, caption byte parsing, task completion, Flutter channel replies and
 * instance registration, WebRTC frame forwarding, and Flutter method calls for frame extraction,
 * page automation and proxy override. The two final fields are the only state, so the pairing
 * chosen at construction decides everything; a kind paired with the wrong target type fails with
 * ClassCastException only when the callback fires.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

public final class CallbackDispatcher implements ViewFilter, ItemConsumer, TimedCallback, TransactionBody, CompletionListener, MethodCallHandler, VideoSink, ReplyHandler, MessageHandler {
    /**
     * Selects the branch inside each interface method; a value matched by no case falls to that
     * method's default branch.
     */
    public final int kind;
    /**
     * Read differently per branch (a Class array, a queue, a task, an Intent, a future, a
     * callback, an API object or a handler), depending on kind and on which interface is invoked.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean matches(View view) {
        // Returns true as soon as the view is an instance of any listed class, subclasses
        // included; an empty array matches nothing.
        Class[] classes = (Class[]) this.target;
        for (Class type : classes) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void accept(Object o) {
        switch (this.kind) {
            case 8: {
                // Kind 8 encodes the cues together with their duration into bytes and wraps them
                // with the start time as one sample.
                CueSampleQueue queue = (CueSampleQueue) this.target;
                TimedCues timedCues = (TimedCues) o;
                long startTimeUs = timedCues.startTimeUs;
                CueList cues = timedCues.cues;
                byte[] byArray = CueSerializer.encode(timedCues.durationUs, cues);
                CueSample sample = new CueSample(startTimeUs, byArray);
                // The sample is kept in the queue's list in every case, so it stays available even
                // when it is not written now.
                queue.samples.add(sample);
                long seekTimeUs = queue.seekTimeUs;
                // -9223372036854775807L marks an unset seek time
                if (seekTimeUs == -9223372036854775807L || timedCues.endTimeUs >= seekTimeUs) {
                    queue.writeSample(sample);
                }
                return;
            }
            default: {
                // Any other kind hands the cues unchanged to the sink.
                CuesSink sink = (CuesSink) this.target;
                TimedCues timedCues = (TimedCues) o;
                sink.onCues(timedCues);
                return;
            }
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 10: {
                // Kind 10 clears all dropped-event rows and stamps the upload time as one unit, so
                // both happen or neither does.
                EventStore store = (EventStore) ((MetricsTask) this.target).store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock reading is concatenated straight into the SQL text as the new
                    // last_metrics_upload_ms.
                    database.compileStatement(new StringBuilder().append("UPDATE global_log_event_state SET last_metrics_upload_ms=").append(store.clock.getTime()).toString()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    // Android's SQLite ends without committing unless setTransactionSuccessful was
                    // reached, so an exception in either statement rolls back both.
                    database.endTransaction();
                }
                return null;
            }
            default: {
                // The default kind lists each transport context that has at least one event and
                // schedules it again.
                ContextUploader uploader = (ContextUploader) this.target;
                SQLiteDatabase database = ((EventStore) uploader.store).getDatabase();
                database.beginTransaction();
                ArrayList list;
                try {
                    // The join with events keeps only contexts that have stored events, and
                    // distinct removes the duplicate rows a context with many events would
                    // produce.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        list = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            ContextBuilder builder = EventContext.builder();
                            builder.setBackendName(cursor.getString(1));
                            builder.priority = PriorityCodec.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // A null extras column stays null; otherwise the stored text is
                            // Base64-decoded with default flags.
                            builder.extras = extras == null ? null : Base64.decode(extras, 0);
                            list.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed before the transaction commits, even when reading a
                        // row throws.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling runs after the transaction has ended, so the database is not held
                // while each context is handed to the scheduler with 1 and false.
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object item = list.get(index);
                    index++;
                    EventContext context = (EventContext) item;
                    ((ContextBuilder) uploader.scheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onTimed(long l2, ParsableByteArray parsableByteArray) {
        CaptionReader reader = (CaptionReader) this.target;
        // Kind 7 passes the timestamp and buffer to consumeSei and any other kind passes them to
        // consumeCcData; both write into the reader's outputs.
        switch (this.kind) {
            case 7:
                CoreUtil.consumeSei(l2, parsableByteArray, reader.outputs);
                return;
            default:
                CoreUtil.consumeCcData(l2, parsableByteArray, reader.outputs);
                return;
        }
    }

    @Override
    public void onComplete(CompletedTask task) {
        // Kind 16 finishes the Intent, kind 20 completes the holder's source with a null result,
        // and any other kind cancels the future.
        switch (this.kind) {
            case 16: {
                Intent intent = (Intent) this.target;
                ListUtils.finishIntent(intent);
                return;
            }
            case 20: {
                ((TaskHolder) this.target).source.setResult(null);
                return;
            }
            default: {
                ScheduledFuture scheduledFuture = (ScheduledFuture) this.target;
                // Passing false lets a run already in progress finish; only a run that has not
                // started is prevented.
                scheduledFuture.cancel(false);
                return;
            }
        }
    }

    @Override
    public void reply(Object o) {
        // The argument is the message the other side sent back, and every branch completes the
        // callback exactly once.
        ResultCallback callback = (ResultCallback) this.target;
        switch (this.kind) {
            case 0:
                // A List reply with more than one element is read as an error made of code,
                // message and details; any shorter List means success and completes with Unit.
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        // getClass works as a null check here, so a null code or message throws
                        // NullPointerException instead of building an error.
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    // A reply that is not a List, null included, is treated as no connection and
                    // reported as a channel-error naming the channel for this kind.
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                            "");
                    callback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            // Kinds 1 and 3 and the default follow the same protocol; only the channel named in
            // the connection error differs.
            case 1:
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                            "");
                    callback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            case 3:
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                            "");
                    callback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
            default:
                if (o instanceof List) {
                    List list = (List) o;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        ChannelError error = new ChannelError(code, message, details);
                        callback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                    } else {
                        callback.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                } else {
                    ChannelError error = new ChannelError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                            "");
                    callback.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                }
                return;
        }
    }

    @Override
    public void onMessage(Object object, MessageReply callback) {
        ProxyApi api = (ProxyApi) this.target;
        // The first element of the incoming message is the instance identifier, which must be a
        // non-null Long.
        Object v = ((List) object).get(0);
        v.getClass();
        long l2 = (Long) v;
        List list;
        try {
            ((InstanceRegistry) api.registrar.instanceManager).addHostInstance(l2, new HostInstance(api));
            // Success is answered with a one-element list holding null.
            list = CollectionsKt.listOf((Object) null);
        } catch (Throwable throwable) {
            // A ChannelError is sent back as its own code, message and details.
            if (throwable instanceof ChannelError) {
                ChannelError error = (ChannelError) throwable;
                Object[] values = new Object[3];
                values[0] = error.code;
                values[1] = error.message;
                values[2] = error.details;
                list = ArraysKt.asList(values);
            } else {
                // Any other throwable is reported as its simple class name, its toString and a
                // text joining its cause and stack trace, so the caller always gets a
                // three-element error list.
                list = ArraysKt.asList(new String[]{throwable.getClass().getSimpleName(), throwable.toString(),
                        MiscUtils.concat("Cause: ", throwable.getCause(), ", Stacktrace: ", Log.getStackTraceString(throwable))});
            }
        }
        // The reply is sent once, whether registration succeeded or failed.
        callback.reply(list);
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        // Each frame is handed on together with the target, which must be a VideoSource.
        VideoSource.b((VideoSource) this.target, videoFrame);
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodChannel.Result methodResult) {
        switch (this.kind) {
            case 12: {
                FrameExtractor frameExtractor = (FrameExtractor) this.target;
                // Kind 12 handles only frameAt; any other method is answered as not implemented.
                if (!methodCall.method.equals("frameAt")) {
                    methodResult.notImplemented();
                } else {
                    String path = (String) methodCall.argument("path");
                    Number timeMs = (Number) methodCall.argument("timeMs");
                    // Missing numbers get defaults of timeMs 0 and maxEdge 480, so a call carrying
                    // only a path extracts the frame at time 0 with an edge limit of 480.
                    long time = (timeMs == null ? Integer.valueOf(0) : timeMs).longValue();
                    Number maxEdge = (Number) methodCall.argument("maxEdge");
                    int edge = (maxEdge == null ? Integer.valueOf(480) : maxEdge).intValue();
                    // A null or empty path answers success with null and starts no work.
                    if (path != null && path.length() != 0) {
                        // Extraction runs on the extractor's executor, and the task answers the
                        // result itself when it is done.
                        frameExtractor.executor.execute(new FrameTask(frameExtractor, path, time, edge, methodResult));
                    } else {
                        methodResult.success(null);
                    }
                }
                return;
            }
            case 17: {
                WebDownloadHandler webDownloadHandler = (WebDownloadHandler) this.target;
                String string = methodCall.method;
                // passkeySupported is answered before the identifier check; it is true only from
                // API level 34 and only when WEB_AUTHENTICATION is supported.
                if (string.equals("passkeySupported")) {
                    Boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && WebViewFeature.isFeatureSupported("WEB_AUTHENTICATION");
                    methodResult.success(supported);
                    return;
                }
                // Every other method needs a numeric identifier; any Number is accepted and
                // converted to long.
                Number identifierArg = (Number) methodCall.argument("identifier");
                Long identifier = identifierArg != null ? Long.valueOf(identifierArg.longValue()) : null;
                if (identifier == null) {
                    methodResult.error("bad_args", "Missing identifier", null);
                    return;
                }
                long id = identifier;
                // Each action is posted to the main thread and the posted task answers the result,
                // so this method returns before the action runs.
                switch (string) {
                    case "nativeScroll": {
                        Number number7 = (Number) methodCall.argument("x");
                        Float f11 = number7 != null ? Float.valueOf(number7.floatValue()) : null;
                        Number number8 = (Number) methodCall.argument("y");
                        Float f12 = number8 != null ? Float.valueOf(number8.floatValue()) : null;
                        Number number9 = (Number) methodCall.argument("dy");
                        Float f13 = number9 != null ? Float.valueOf(number9.floatValue()) : null;
                        Number number10 = (Number) methodCall.argument("vw");
                        Float f14 = number10 != null ? Float.valueOf(number10.floatValue()) : null;
                        // All four values are required; if any one is missing, the call answers
                        // bad_args and schedules nothing.
                        if (f11 == null || f12 == null || f13 == null || f14 == null) {
                            methodResult.error("bad_args", "Missing x/y/dy/vw", null);
                            return;
                        }
                        float f15 = f11.floatValue();
                        float f16 = f12.floatValue();
                        float f17 = f13.floatValue();
                        float f18 = f14.floatValue();
                        // The task takes vw before the result and dy before y, so the arguments
                        // must stay in this order.
                        webDownloadHandler.runOnMainThread(new NativeScrollTask(webDownloadHandler, id, f18, methodResult, f15, f17, f16));
                        return;
                    }
                    case "attach": {
                        String script = (String) methodCall.argument("allFramesScript");
                        // Attach and nativeType share PageTask and are told apart by the last
                        // argument, 2 here and 1 for typing; the script may be null.
                        webDownloadHandler.runOnMainThread(new PageTask(webDownloadHandler, id, methodResult, script, 2));
                        return;
                    }
                    case "detach":
                        webDownloadHandler.runOnMainThread(new HandleTask(webDownloadHandler, id, methodResult, 2));
                        return;
                    case "nativeType": {
                        String text = (String) methodCall.argument("text");
                        // Typing requires text, unlike attach, which accepts a null script.
                        if (text == null) {
                            methodResult.error("bad_args", "Missing text", null);
                            return;
                        }
                        webDownloadHandler.runOnMainThread(new PageTask(webDownloadHandler, id, methodResult, text, 1));
                        return;
                    }
                    case "nativeKey": {
                        String key = (String) methodCall.argument("key");
                        Iterable iterable = (List) methodCall.argument("mods");
                        List list;
                        if (iterable != null) {
                            // Each modifier is converted with String.valueOf, so numbers and other
                            // values become text; an absent list becomes empty.
                            ArrayList mods = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            list = mods;
                            for (Object mod : iterable) {
                                mods.add(String.valueOf(mod));
                            }
                        } else {
                            list = CollectionsKt.emptyList();
                        }
                        // The key is checked only after the modifiers are built, and a missing key
                        // still answers bad_args.
                        if (key == null) {
                            methodResult.error("bad_args", "Missing key", null);
                            return;
                        }
                        Number holdMsArg = (Number) methodCall.argument("hold_ms");
                        // The hold time defaults to 0 and is clamped to 0..300 ms, so 1000 becomes
                        // 300 and -5 becomes 0.
                        long holdMs = RangesKt.coerceIn(holdMsArg != null ? holdMsArg.longValue() : 0L, 0L, 300L);
                        webDownloadHandler.runOnMainThread(new SendKeyAction(webDownloadHandler, id, methodResult, list, key, holdMs));
                        return;
                    }
                    case "nativeTap": {
                        Number number3 = (Number) methodCall.argument("x");
                        Float f2 = number3 != null ? Float.valueOf(number3.floatValue()) : null;
                        Number number4 = (Number) methodCall.argument("y");
                        Float f3 = number4 != null ? Float.valueOf(number4.floatValue()) : null;
                        Number number5 = (Number) methodCall.argument("vw");
                        Float f4 = number5 != null ? Float.valueOf(number5.floatValue()) : null;
                        if (f2 == null || f3 == null || f4 == null) {
                            methodResult.error("bad_args", "Missing x/y/vw", null);
                            return;
                        }
                        Number number6 = (Number) methodCall.argument("hold_ms");
                        // The tap hold defaults to 50 ms and is clamped to 10..500, so 5 becomes
                        // 10 and 800 becomes 500.
                        long l11 = RangesKt.coerceIn(number6 != null ? number6.longValue() : 50L, 10L, 500L);
                        float f5 = f2.floatValue();
                        float f6 = f3.floatValue();
                        float f7 = f4.floatValue();
                        // The argument order is vw, result, x, y, then hold.
                        webDownloadHandler.runOnMainThread(new NativeTapTask(webDownloadHandler, id, f7, methodResult, f5, f6, l11));
                        return;
                    }
                    case "printToPdf": {
                        String path = (String) methodCall.argument("path");
                        // This PageTask constructor takes the identifier first, and a null path is
                        // passed through unchanged.
                        webDownloadHandler.runOnMainThread(new PageTask(id, methodResult, webDownloadHandler, path));
                        return;
                    }
                    case "snapshot":
                        webDownloadHandler.runOnMainThread(new SnapshotTask(webDownloadHandler, id, methodResult));
                        return;
                    case "setPageActive": {
                        Boolean activeArg = (Boolean) methodCall.argument("active");
                        // An absent active flag counts as true.
                        boolean active = activeArg != null ? activeArg.booleanValue() : true;
                        webDownloadHandler.runOnMainThread(new ToggleTask(webDownloadHandler, id, methodResult, active, 1));
                        return;
                    }
                    default:
                        break;
                }
                // Unknown method names that arrive with a valid identifier end here.
                methodResult.notImplemented();
                return;
            }
            default: {
                WebViewProxy webViewProxy = (WebViewProxy) this.target;
                String name = methodCall.method;
                // The case labels are hash codes of the method names; each case confirms the name
                // with equals, and a mismatch breaks out to notImplemented.
                switch (name.hashCode()) {
                    case 1401654060: {
                        if (!name.equals("setProxy")) break;
                        Number portArg = (Number) methodCall.argument("port");
                        Integer port = portArg != null ? Integer.valueOf(portArg.intValue()) : null;
                        // A zero, negative or absent port answers bad_args.
                        if (port == null || port <= 0) {
                            methodResult.error("bad_args", "Missing port", null);
                            return;
                        }
                        int portNumber = port;
                        // Without proxy override support, the call answers false rather than an
                        // error.
                        if (!WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")) {
                            methodResult.success(Boolean.FALSE);
                            return;
                        }
                        ArrayList proxyRules = new ArrayList<>();
                        ArrayList<String> bypassRules = new ArrayList<String>();
                        String proxyUrl = TextUtil.withNumber(portNumber, "127.0.0.1:");
                        proxyRules.add(new ProxyRule(proxyUrl));
                        proxyRules.add(new ProxyRule("direct://"));
                        bypassRules.add("localhost");
                        bypassRules.add("127.0.0.1");
                        bypassRules.add("[::1]");
                        ProxyConfig proxyConfig = new ProxyConfig(proxyRules, bypassRules);
                        try {
                            if (!WebViewFeature.isFeatureSupported("PROXY_OVERRIDE")) {
                                throw new UnsupportedOperationException("Proxy override not supported");
                            }
                            // The override is applied with the proxy's main executor, and the
                            // result goes to the callback built with kind 15, which answers it
                            // later.
                            PermissionHelper.proxyApi.setProxyOverride(proxyConfig, (MainExecutor) webViewProxy.executor, new VideoDecoderTask(15, webViewProxy, methodResult));
                            return;
                        } catch (RuntimeException runtimeException) {
                            // Any RuntimeException here, including the unsupported-feature
                            // exception above, is answered with false instead of an error.
                            methodResult.success(Boolean.FALSE);
                            return;
                        }
                    }
                    case 1158616740: {
                        if (!name.equals("isSupported")) break;
                        // Reports the same feature check that setProxy relies on.
                        Boolean supported = WebViewFeature.isFeatureSupported("PROXY_OVERRIDE");
                        methodResult.success(supported);
                        return;
                    }
                    case -746714079: {
                        if (!name.equals("clearProxy")) break;
                        // clearProxy answers the result itself.
                        webViewProxy.clearProxy(methodResult);
                        return;
                    }
                }
                // Reached by unknown names and by hash matches whose equals check failed.
                methodResult.notImplemented();
                return;
            }
        }
    }
}
