/*
 * Bundles many small callbacks into one class whose behaviour is chosen by the integer type given
 * at construction, with target holding the object each branch casts and works on. Each interface
 * method reads type and target and routes to one branch. The branches forward player and metrics
 * events, commit input-method content, create objects reflectively, post gzip JSON uploads, turn
 * task and channel replies into Result values, serve several method-channel protocols, convert
 * times to sample frames and forward billing details. No state beyond the two final fields is
 * shared, so each type must be paired with a target of the class its branch casts to, or the cast
 * throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;


import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class PayloadHandler
        implements
        MethodCallHandler,
        Handle,
        EventHook,
        ValueSink,
        ObjectConstructor,
        Observer,
        Callback,
        TimedCallback {
    /**
     * accept, construct and onMethodCall branch on this value. In deliver both branches do the
     * same thing, and the remaining methods ignore it and rely only on target's class.
     */
    public final int type;
    /**
     * Untyped object that each method casts to the class its branch expects, such as the event
     * payload in accept or the FilePicker in onMethodCall's default branch.
     */
    public final Object target;

    public PayloadHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The owner argument is not kept; only type and target are stored.
     */
    public PayloadHandler(EventInfo owner, Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always stores type 13, so accept later copies the LoadData's dataType; owner, gate, error
     * and flag are not stored.
     */
    public PayloadHandler(EventInfo owner, LoadInfo gate, LoadData target, IOException error, boolean flag) {
        this.type = 13;
        this.target = target;
    }

    /**
     * Applies target to arg. For types 11 to 13, arg is a MetricsListener updated in place. For 15
     * to 19 and any other type, arg is a PlayerEventListener notified with target or with a value
     * taken from it.
     */
    @Override
    public void accept(Object arg) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 11:
                ((MetricsListener) arg).pendingError = (PlaybackError) target;
                return;
            case 12: {
                MetricsListener listener = (MetricsListener) arg;
                DecoderStats stats = (DecoderStats) target;
                // Adds rather than assigns, so repeated calls accumulate; two events with 3 and 2
                // dropped frames raise droppedFrames by 5 in total.
                listener.droppedFrames = listener.droppedFrames + stats.droppedCount;
                listener.playedFrames = listener.playedFrames + stats.renderedCount;
                return;
            }
            case 13: {
                MetricsListener listener = (MetricsListener) arg;
                LoadData loadData = (LoadData) target;
                listener.errorDataType = loadData.dataType;
                return;
            }
            // Types 15 to 19 hand target to the matching listener callback unchanged.
            case 15:
                ((PlayerEventListener) arg).onMediaInfoChanged((MediaInfo) target);
                return;
            case 16:
                ((PlayerEventListener) arg).onAttributesChanged((PlayerAttributes) target);
                return;
            case 17:
                ((PlayerEventListener) arg).onDeviceStateChanged((DeviceState) target);
                return;
            case 18:
                ((PlayerEventListener) arg).onMediaInfoChanged(((PlayerHolder) target).player.mediaInfo);
                return;
            case 19:
                ((PlayerEventListener) arg).onSpeedParamsChanged((SpeedParams) target);
                return;
            default:
                ((PlayerEventListener) arg).onItemsChanged((List) target);
                return;
        }
    }

    /**
     * Hands input-method content to the EditorView in target. It builds a ClipData from the
     * content's description and URI, then returns true only when ViewHelper.receiveContent returns
     * null.
     */
    public boolean commitContent(InputContent content, int flags, Bundle extras) {
        EditorView host = (EditorView) this.target;
        final int version = Build.VERSION.SDK_INT;
        // On API 25 and up with bit 1 of flags set, read access is requested first; if that
        // throws, the content is refused with false and nothing is delivered.
        if (version >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentImpl) content.impl).requestAccess();
            } catch (Exception ignored) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", ignored);
                return false;
            }
            final Parcelable parcelable = (Parcelable) ((InputContentImpl) content.impl).unwrapInfo();
            // Copying extras into a new Bundle leaves the caller's bundle unchanged while the
            // unwrapped info is added under the extra key.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        final InputContentImpl impl = (InputContentImpl) content.impl;
        final ClipData clip = new ClipData(
                impl.getDescription(),
                new ClipData.Item(impl.contentUri()));
        final ContentInfoBuilder builder;
        // API 31 and up use the API 31 builder, while older versions fill the compat builder's
        // fields directly; both get the same clip and source value 2.
        if (version >= 31) {
            builder = new ContentInfoBuilderApi31(clip, 2);
        } else {
            ContentInfoBuilderCompat compat = new ContentInfoBuilderCompat();
            builder = compat;
            compat.clip = clip;
            compat.source = 2;
        }
        // Link URI and extras are set on whichever builder was chosen; extras can still be null
        // when the permission branch was skipped.
        builder.setLink(impl.linkUri());
        builder.setExtras(extras);
        return ViewHelper.receiveContent(host, builder.build()) == null;
    }

    /**
     * Passes value straight to the Receiver in target; type 27 and every other type behave the
     * same.
     */
    @Override
    public void deliver(Object value) {
        int type = this.type;
        Receiver target = (Receiver) this.target;
        switch (type) {
            case 27:
                target.receive(value);
                return;
            default:
                target.receive(value);
                return;
        }
    }

    /**
     * Resumes the waiting callback with a success Result holding task.result(), or with a failure.
     * A failed task that reports no exception gets a generic "Unknown error" exception, so a
     * failure never carries null.
     */
    @Override
    public void onComplete(PendingTask task) {
        ResumeCallback target = (ResumeCallback) this.target;
        if (task.succeeded()) {
            target.resume(Result.box_impl(Result.constructor_impl(task.result())));
            return;
        }
        Exception error = task.error();
        Exception failure = error == null ? new Exception("Unknown error") : error;
        target.resume(Result.box_impl(Result.constructor_impl(new Result.Failure(failure))));
    }

    /**
     * Creates an instance for the reflective object factory. Type 8 calls the no-arg Constructor
     * held in target; any other type allocates an instance of the Class in target through
     * InstanceAllocator.
     */
    @Override
    public Object construct() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 8: {
                Constructor constructor = (Constructor) target;
                Object objectConstructor = null;
                try {
                    // Constructor.newInstance accepts a null argument array as zero arguments.
                    // objectConstructor is set only when this call returns.
                    objectConstructor = constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    Failures.fail("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // InvocationTargetException is unwrapped so the reported cause is the
                    // exception thrown inside the constructor itself.
                    Failures.fail("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor)
                            + "' with no args", e.getCause());
                } catch (IllegalAccessException e3) {
                    Failures.fail(
                            "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e3);
                }
                return objectConstructor;
            }
            default: {
                Class clazz = (Class) target;
                try {
                    return InstanceAllocator.INSTANCE.allocate(clazz);
                } catch (Exception e2) {
                    // Any allocation failure is rethrown unchecked, with the original exception
                    // kept as the cause.
                    throw new RuntimeException(
                            "Unable to create instance of " + clazz
                                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e2);
                }
            }
        }
    }

    /**
     * Posts request.body as gzip-compressed JSON to request.url and turns the outcome into an
     * HttpResult of status code, redirect URL, wait time and cookie value. Connection and encoding
     * failures while writing the body become synthetic 500 and 400 results. Failures outside that
     * block, such as opening the connection or reading the response code, propagate as
     * IOException.
     */
    public HttpResult postRequest(UploadRequest request) throws IOException {
        UploadBackend backend = (UploadBackend) this.target;
        URL url = (URL) request.url;
        String tag = LogUtils.tag("CctTransportBackend");
        // Priority 4 is Log.INFO, so the URL is formatted only when info logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Allows 30 seconds to connect and 130 seconds to read the reply.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are handed back to the caller with the
        // Location URL instead.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/5.0.0 android/");
        // This header matches the GZIPOutputStream wrapped around the body below, and
        // Accept-Encoding lets the reply come back compressed too.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String cookie = (String) request.cookie;
        if (cookie != null) {
            // A non-null cookie is sent under the name NID, the same name the response parsing
            // below extracts.
            connection.setRequestProperty("Cookie", "NID=".concat(cookie));
        }
        String apiKey = (String) request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Try-with-resources closes the gzip stream before the raw output stream, which writes the
        // gzip trailer before the response code is read.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream stream = new GZIPOutputStream(outputStream)) {
            JsonEncoder encoder = backend.encoder;
            RequestBody body = (RequestBody) request.body;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncoderConfig config = (EncoderConfig) encoder.config;
            // A fresh encoder context per request writes body using the configured object and
            // value encoders, the fallback encoder and the skip-nulls setting.
            JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders,
                    config.valueEncoders, config.fallback, config.skipNulls);
            context.add(body);
            context.finish();
            // Flushes the buffered writer so all JSON reaches the gzip stream before the streams
            // close.
            context.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            LogUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new HttpResult(500, null, 0L, null);
        } catch (EncodeException | IOException e) {
            LogUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new HttpResult(400, null, 0L, null);
        }
        // This read is outside the try, so a failure here propagates to the caller instead of
        // becoming a synthetic status.
        int responseCode = connection.getResponseCode();
        String statusTag = LogUtils.tag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        LogUtils.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        LogUtils.debug("CctTransportBackend", "Content-Encoding: %s",
                connection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new HttpResult(responseCode, new URL(location), 0L, null);
        }
        // Every other non-200 code returns without reading the body, with zero wait and no cookie.
        if (responseCode != 200) {
            return new HttpResult(responseCode, null, 0L, null);
        }
        // The reply is unzipped only when the server labels it gzip; otherwise the raw stream is
        // parsed directly.
        try (InputStream inputStream = connection.getInputStream();
                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                        ? new GZIPInputStream(inputStream)
                        : inputStream) {
            // Only the parsed wait interval is kept from the response body.
            long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
            // Pick the NID value out of the Set-Cookie header, if present
            String headerField = connection.getHeaderField("Set-Cookie");
            String nid = null;
            if (headerField != null) {
                // For example, the header "NID=abc=1; Path=/" splits into "NID=abc=1" and "
                // Path=/". The split limit of 2 keeps "abc=1" whole as the value, and the loop
                // stops at the first NID pair.
                for (String part : headerField.split(";")) {
                    String[] pair = part.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals("NID")) {
                        nid = pair[1];
                        break;
                    }
                }
            }
            // nid stays null when the header is missing or holds no NID pair.
            return new HttpResult(responseCode, null, waitMillis, nid);
        }
    }

    /**
     * Converts a channel reply into a Result. A list of more than one element is an error whose
     * code, message and details come from its first three entries. A shorter list is success with
     * Unit, and any non-list reply means the channel could not be reached.
     */
    @Override
    public void handleReply(Object reply) {
        ReplyCallback target = (ReplyCallback) this.target;
        if (reply instanceof List) {
            List list = (List) reply;
            if (list.size() > 1) {
                ChannelError error = new ChannelError((String) list.get(0), (String) list.get(1),
                        (String) list.get(2));
                target.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            target.complete(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
            return;
        }
        ChannelError error = new ChannelError(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'.",
                "");
        target.complete(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
    }

    /**
     * Serves several method channels, chosen by type. Type 0 handles blocking rules and
     * attachments, 1 and 2 delegate control calls, 10 handles crash reporting, 14 handles document
     * reads and writes, and any other type runs a single-picker file chooser. In the branches
     * handled here, unknown method names get notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (this.type) {
            case 0: {
                BlockerPlugin plugin = (BlockerPlugin) this.target;
                switch (call.method) {
                    case "attach": {
                        // Numeric identifiers may arrive as any Number and are widened to long; a
                        // missing argument becomes null and fails the check below.
                        Number number = (Number) call.argument("identifier");
                        Long identifier;
                        if (number != null) {
                            identifier = number.longValue();
                        } else {
                            identifier = null;
                        }
                        Boolean enabled = (Boolean) call.argument("enabled");
                        if (identifier != null && enabled != null) {
                            long id = identifier;
                            boolean on = enabled;
                            // Below API 26, attach replies false without posting a task, matching
                            // the threshold isSupported reports.
                            if (Build.VERSION.SDK_INT < 26) {
                                result.success(Boolean.FALSE);
                                return;
                            }
                            // The posted task receives result, so nothing is replied from this
                            // method on this path.
                            plugin.post(new AttachTask(plugin, id, result, on, 0));
                            return;
                        }
                        result.error("bad_args", "Missing identifier or enabled", null);
                        return;
                    }
                    case "detach": {
                        Number number = (Number) call.argument("identifier");
                        Long identifier;
                        if (number != null) {
                            identifier = number.longValue();
                        } else {
                            identifier = null;
                        }
                        if (identifier == null) {
                            result.error("bad_args", "Missing identifier", null);
                            return;
                        }
                        plugin.post(new DetachTask(plugin, identifier, result, 0));
                        return;
                    }
                    case "isSupported": {
                        Boolean supported = Build.VERSION.SDK_INT >= 26;
                        result.success(supported);
                        return;
                    }
                    case "setEnabled": {
                        Number number = (Number) call.argument("identifier");
                        Long identifier;
                        if (number != null) {
                            identifier = number.longValue();
                        } else {
                            identifier = null;
                        }
                        Boolean enabled = (Boolean) call.argument("enabled");
                        if (identifier != null && enabled != null) {
                            // Unlike attach, no API level check is made before posting.
                            plugin.post(new EnableTask(plugin, identifier, result, enabled, 0));
                            return;
                        }
                        result.error("bad_args", "Missing identifier or enabled", null);
                        return;
                    }
                    case "setRules": {
                        List domains = (List) call.argument("domains");
                        List substrings = (List) call.argument("urlSubstrings");
                        String version = (String) call.argument("version");
                        // All three arguments must be present. The loops below then reject the
                        // whole update if any entry is not a String, so the filtering passes after
                        // them keep every entry.
                        if (domains != null && substrings != null && version != null) {
                            for (Object domain : domains) {
                                if (!(domain instanceof String)) {
                                    result.error("bad_args", "Invalid rules", null);
                                    return;
                                }
                            }
                            for (Object substring : substrings) {
                                if (!(substring instanceof String)) {
                                    result.error("bad_args", "Invalid rules", null);
                                    return;
                                }
                            }
                            ArrayList domainStrings = new ArrayList<>();
                            for (Object domain : domains) {
                                if (domain instanceof String) {
                                    domainStrings.add(domain);
                                }
                            }
                            ArrayList normalizedDomains = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(domainStrings, 10));
                            int domainCount = domainStrings.size();
                            for (int i = 0; i < domainCount; i++) {
                                // For example, " ..Ads.Example.COM " is trimmed to
                                // "..Ads.Example.COM", loses its leading dots and ends up as
                                // "ads.example.com".
                                String trimmed = StringsKt.trim((String) domainStrings.get(i)).toString();
                                // Drop leading dots before lower-casing
                                int start = 0;
                                while (start < trimmed.length() && trimmed.charAt(start) == '.') {
                                    start++;
                                }
                                String stripped = trimmed.substring(start);
                                normalizedDomains.add(stripped.toLowerCase(Locale.ROOT));
                            }
                            // The LinkedHashSet drops duplicates produced by normalising while
                            // keeping first-seen order. Names that were only dots or spaces, now
                            // empty, are skipped.
                            LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                            int normalizedCount = normalizedDomains.size();
                            for (int i = 0; i < normalizedCount; i++) {
                                Object domain = normalizedDomains.get(i);
                                if (((String) domain).length() > 0) {
                                    linkedHashSet.add(domain);
                                }
                            }
                            Set domainRules = Collections.unmodifiableSet(linkedHashSet);
                            ArrayList substringStrings = new ArrayList<>();
                            for (Object substring : substrings) {
                                if (substring instanceof String) {
                                    substringStrings.add(substring);
                                }
                            }
                            // Substrings are lower-cased but not trimmed or de-duplicated, and
                            // empty ones are dropped below.
                            ArrayList lowered = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(substringStrings, 10));
                            int substringCount = substringStrings.size();
                            for (int i = 0; i < substringCount; i++) {
                                String substring = (String) substringStrings.get(i);
                                lowered.add(substring.toLowerCase(Locale.ROOT));
                            }
                            ArrayList nonEmpty = new ArrayList<>();
                            int loweredCount = lowered.size();
                            for (int i = 0; i < loweredCount; i++) {
                                Object substring = lowered.get(i);
                                if (((String) substring).length() > 0) {
                                    nonEmpty.add(substring);
                                }
                            }
                            List substringRules = Collections.unmodifiableList(nonEmpty);
                            // The new rules replace the previous set as a whole and are tagged
                            // with the caller's version string.
                            plugin.rules = new BlockRules(domainRules, substringRules, version);
                            result.success(null);
                            return;
                        }
                        result.error("bad_args", "Invalid rules", null);
                        return;
                    }
                    default:
                        result.notImplemented();
                        return;
                }
            }
            case 1:
                ControlChannelHandler.handleAgentBrowserCall(
                        (ControlChannelHandler) this.target, call, result);
                return;
            case 2:
                ControlChannelHandler.handleScreenControlCall(
                        (ControlChannelHandler) this.target, call, result);
                return;
            case 10: {
                NativeCrashCollector reporter = (NativeCrashCollector) this.target;
                SharedPreferences prefs = reporter.prefs;
                try {
                    switch (call.method) {
                        case "setEnabled": {
                            // A missing or non-Boolean argument counts as a request to enable.
                            Object arguments = call.arguments;
                            Boolean requested;
                            if (arguments instanceof Boolean) {
                                requested = (Boolean) arguments;
                            } else {
                                requested = null;
                            }
                            boolean enabled;
                            if (requested != null) {
                                enabled = requested;
                            } else {
                                enabled = true;
                            }
                            SharedPreferences.Editor edit = prefs.edit().putBoolean("enabled", enabled);
                            if (enabled) {
                                // This reads the stored value before apply runs. The start time is
                                // therefore set only when switching from disabled to enabled or
                                // when none was recorded; re-enabling while already enabled keeps
                                // the old time.
                                if (!prefs.getBoolean("enabled", true) || !prefs.contains("enabled_since_ms")) {
                                    edit.putLong("enabled_since_ms", System.currentTimeMillis());
                                }
                            } else {
                                edit.remove("enabled_since_ms");
                            }
                            edit.apply();
                            // Disabling also deletes every file listed in the report directory, so
                            // no earlier report remains to be collected.
                            if (!enabled) {
                                Iterator iterator = CrashFileStore.listFiles(reporter.reportDir).iterator();
                                while (iterator.hasNext()) {
                                    ((File) iterator.next()).delete();
                                }
                            }
                            result.success(null);
                            return;
                        }
                        case "collect": {
                            List reports = reporter.loadCrashReports();
                            result.success(reports);
                            return;
                        }
                        case "triggerTestCrash": {
                            result.success(null);
                            // The reply is sent first, and the task is posted to the main looper,
                            // so it runs only after this call has returned.
                            new Handler(Looper.getMainLooper()).post(new DeferredTask(1));
                            return;
                        }
                        default:
                            break;
                    }
                    result.notImplemented();
                } catch (Throwable e) {
                    String simpleName = e.getClass().getSimpleName();
                    result.error("crash_native", simpleName, null);
                }
                return;
            }
            case 14: {
                // openedDocuments maps a document URI to whether it may be written, and
                // pendingOpens holds queued events until ready is called.
                DocumentOpenBridge channel = (DocumentOpenBridge) this.target;
                ArrayList list = (ArrayList) channel.pendingOpens;
                Executor executorService = (ExecutorService) channel.executor;
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) channel.openedDocuments;
                switch (call.method) {
                    case "makeDefault":
                        break;
                    case "read": {
                        String key = (String) call.argument("uri");
                        // Known URIs are read on the executor, while unknown or missing URIs fail
                        // immediately.
                        if (key != null && concurrentHashMap.containsKey(key)) {
                            executorService.execute(new DocumentTask(channel, key, result, 4));
                            return;
                        }
                        result.error("read_failed", "Unknown document", null);
                        return;
                    }
                    case "ready": {
                        channel.ready = true;
                        // A snapshot is taken before clearing, so the returned list keeps the
                        // queued events while the shared list is emptied.
                        List events = CollectionsKt.toList(list);
                        list.clear();
                        result.success(events);
                        return;
                    }
                    case "write": {
                        String key = (String) call.argument("uri");
                        byte[] bytes = (byte[]) call.argument("bytes");
                        if (key != null && bytes != null && concurrentHashMap.containsKey(key)) {
                            // A URI that is present with any value other than TRUE is treated as
                            // read-only.
                            if (!Intrinsics.areEqual(concurrentHashMap.get(key), Boolean.TRUE)) {
                                result.error("read_only", "No write permission", null);
                                return;
                            }
                            executorService.execute(new DispatchTask(channel, key, bytes, result, 2));
                            return;
                        }
                        result.error("write_failed", "Unknown document", null);
                        return;
                    }
                    case "defaultStatus":
                        break;
                    case "release": {
                        String uri = (String) call.argument("uri");
                        if (uri != null) {
                            // Releasing an unknown or null URI is not an error; release always
                            // replies with success.
                            concurrentHashMap.remove(uri);
                        }
                        result.success(null);
                        return;
                    }
                    default:
                        result.notImplemented();
                        return;
                }
                // makeDefault and defaultStatus both break out of the switch to this shared reply.
                result.success("unsupported");
                return;
            }
            default: {
                // Only one pick may be outstanding, because pendingResult holds the reply while a
                // picker is open.
                FilePicker picker = (FilePicker) this.target;
                if (!call.method.equals("pick")) {
                    result.notImplemented();
                } else if (picker.pendingResult != null) {
                    result.error("busy", "A file picker is already open", null);
                } else {
                    Collection mimeTypes = (List) call.argument("mimeTypes");
                    if (mimeTypes == null) {
                        mimeTypes = CollectionsKt.emptyList();
                    }
                    Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("*/*");
                    // Multiple selection is on only when the argument is exactly Boolean.TRUE;
                    // null or any other value means single selection.
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE",
                            Intrinsics.areEqual(call.argument("multiple"), Boolean.TRUE));
                    if (!mimeTypes.isEmpty()) {
                        intent.putExtra("android.intent.extra.MIME_TYPES",
                                (String[]) mimeTypes.toArray(new String[0]));
                    }
                    MethodChannel.Result pending = result;
                    // The result is stored before launching so a second call sees the picker as
                    // busy; the catch undoes this if startActivityForResult throws.
                    picker.pendingResult = pending;
                    try {
                        picker.activity.startActivityForResult(intent, picker.requestCode);
                    } catch (Exception e) {
                        picker.pendingResult = null;
                        pending.error("picker", e.getMessage(), null);
                    }
                }
                return;
            }
        }
    }

    /**
     * Maps a time to a sample index as time × sampleRate / 1,000,000, clamped to [0, totalSamples
     * − 1]. For example, time 500000 at 44100 gives 22050, and a time past the end gives the last
     * sample.
     */
    @Override
    public long toFrame(long time) {
        StreamInfo info = (StreamInfo) target;
        return SearchUtilsKt.clamp(time * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    /**
     * Passes the time and buffer on to TimedDataWriter together with the reader's output list.
     */
    @Override
    public void onTimed(long time, ParsableByteArray buffer) {
        TimedDataWriter.write(time, buffer, ((CaptionReader) this.target).outputs);
    }

    /**
     * Builds alternative-billing details from the JSON and product list in details and sends them
     * once over the named message channel. The reply goes through a CallbackAdapter wrapped around
     * a NoOpCallback.
     */
    public void reportAlternativeBilling(ReplySender details) {
        BillingCallbackApi helper = (BillingCallbackApi) target;
        JSONObject json = (JSONObject) details.json;
        // optString yields an empty string for a missing key. For the original transaction ID that
        // becomes null, while the token keeps the empty string.
        String originalId = json.optString("originalExternalTransactionId");
        if (originalId.isEmpty()) {
            originalId = null;
        }
        String token = json.optString("externalTransactionToken");
        ArrayList items = (ArrayList) details.products;
        ArrayList products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ProductItem item = (ProductItem) items.get(i);
            String productId = item.productId;
            String offerToken = item.offerToken;
            String productType = item.productType;
            ProductType kind = ProductType.INAPP;
            // Only "subs" maps to SUBS; "inapp" and any unrecognised type map to INAPP.
            if (!productType.equals("inapp") && productType.equals("subs")) {
                kind = ProductType.SUBS;
            }
            products.add(new ProductInfo(productId, offerToken, kind));
        }
        AlternativeBillingDetails billingDetails = new AlternativeBillingDetails(originalId, token, products);
        CallbackAdapter callback = new CallbackAdapter(new NoOpCallback(0), 1);
        // Concatenating an empty suffix leaves the channel name unchanged.
        String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling"
                .concat("");
        BinaryMessenger channel = helper.messenger;
        ChannelCodec codec = (ChannelCodec) BillingCallbackApi.codec.getValue();
        // The details are sent as a one-element list, and the channel name is also passed to the
        // reply handler.
        new UploadRequest(channel, channelName, codec, null)
                .send(ListsKt.listOf(billingDetails), new ChannelReplyHandler(callback, channelName, 2));
    }
}
