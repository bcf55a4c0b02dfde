/*
 * Connects the Flutter engine to the Android side of the app. configureFlutterEngine creates every
 * method-channel handler and bridge and stores each one in a field. cleanUpFlutterEngine later
 * detaches each of those handlers and nulls its field, so the same fields track the engine's
 * lifetime from attach to detach. Activity callbacks (permission and activity results, new
 * intents, resume, pause, start) route their events through whichever of these fields are non-null
 * at the time. Static helpers back the clipboard and package channels, and applyFrameRateBoost
 * raises the refresh rate of the Flutter surface it finds in the view tree.
 */
package com.sydelio.beam;

import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.core.content.FileProvider;

import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import unnamed.MethodChannelHandler;
import unnamed.WebDownloadHandler;
import unnamed.NativeCrashCollector;
import unnamed.BackPressCallback;
import unnamed.CallbackDispatcher;
import unnamed.DeferredAction;
import unnamed.ResultRunnable;
import unnamed.DispatchTask;
import unnamed.DragDropBridge;
import unnamed.BlockerPlugin;
import unnamed.ControlEventChannel;
import unnamed.FilePicker;
import unnamed.DocumentOpenBridge;
import unnamed.MessengerBridge;
import unnamed.AudioOutputWorker;
import unnamed.MainExecutor;
import unnamed.TextureVideoDecoder;
import unnamed.DecoderTask;
import unnamed.AudioOutputChannel;
import unnamed.ScreenUtils;
import unnamed.ControlChannelHandler;
import unnamed.WebViewProxy;
import unnamed.FrameExtractor;
import unnamed.WorkerTask;
import unnamed.SurfaceTextureRegistryEntry;
import unnamed.BinaryMessenger;
import unnamed.DartExecutor;
import unnamed.MethodChannel;
import unnamed.FlutterFragment;
import unnamed.FlutterFragmentActivity;
import unnamed.ob2;
import unnamed.OnBackPressedEventHandler;
import unnamed.RemovedPlugin;
import unnamed.OnBackPressedCallbackInfo;
import unnamed.ActivityAwarePlugin;
import unnamed.FlutterEngine;
import unnamed.FlutterSurfaceView;
import unnamed.OnBackPressedDispatcher;
import unnamed.wc3;
import unnamed.MethodCall;
import unnamed.FlutterPlugin;

public final class MainActivity extends FlutterFragmentActivity {

    /**
     * Back-press callback owned by the activity and passed this activity at construction; onStart
     * removes it and registers it again on every start.
     */
    public final BackPressCallback lifecycleHost = new BackPressCallback(this);
    public FlutterEngine flutterPluginBinding;
    public ControlChannelHandler screenControlBridge;
    public ControlChannelHandler agentBrowserBridge;
    public MethodChannel sessionChannel;
    public MethodChannel clipboardImageChannel;
    public MethodChannel installPeersChannel;
    public MethodChannel shareInboxChannel;
    public DocumentOpenBridge intentRouter;
    public TextureVideoDecoder videoDecoder;
    public AudioOutputChannel audioOutputChannel;
    public BlockerPlugin contentBlocker;
    public WebDownloadHandler webDownloadHandler;
    public FilePicker filePickerBridge;
    public DragDropBridge dragDropBridge;
    public MessengerBridge messengerBridge;
    public FrameExtractor frameExtractor;
    public NativeCrashCollector crashCollector;
    public WebViewProxy webViewProxy;
    public MethodChannel systemUiChannel;
    public MethodChannel frameRateChannel;
    /**
     * Reply waiting for the permission request with code 22341. onRequestPermissionsResult answers
     * it, and cleanUpFlutterEngine answers it with false so the Dart caller is never left waiting
     * once the engine goes away.
     */
    public MethodChannel.Result pendingPermissionResult;
    /**
     * Weak handle to the FlutterSurfaceView last found by applyFrameRateBoost, so the view can
     * still be collected; when the reference is empty or the view is detached, the view tree is
     * searched again.
     */
    public WeakReference decorViewRef;
    /**
     * Surface whose frame rate applyFrameRateBoost last set. It is kept so that the rate can be
     * cleared later, or moved when the holder hands out a different surface.
     */
    public Surface boostedSurface;

    /**
     * Runs before any resources load, so the theme chosen here is already in effect for the first
     * frame. Any failure, such as missing preferences or bad JSON, falls through to the unchanged
     * base context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Context applied = base;
        try {
            // Apply the saved theme mode before the first frame is drawn.
            apply: {
                // The "flutter." prefix and the "FlutterSharedPreferences" file follow the
                // shared_preferences plugin's storage layout, so Dart code can write this value
                // and native code can read it at boot.
                String str = base.getSharedPreferences("FlutterSharedPreferences", 0).getString("flutter.appearance_boot_v1", null);
                if (str == null) {
                    break apply;
                }
                String mode = new JSONObject(str).optString("themeMode");
                int nightFlags;
                if (Intrinsics.areEqual(mode, "dark")) {
                    nightFlags = 32;
                } else if (Intrinsics.areEqual(mode, "light")) {
                    nightFlags = 16;
                } else {
                    break apply;
                }
                this.themeMode = mode;
                Configuration configuration = new Configuration(base.getResources().getConfiguration());
                // -49 clears both UI_MODE_NIGHT bits (mask 0x30) before the chosen one is set. For
                // example, a stored {"themeMode":"dark"} yields night-yes (32), "light" yields
                // night-no (16), and any other value such as "system" leaves the configuration
                // untouched.
                configuration.uiMode = (configuration.uiMode & -49) | nightFlags;
                // A context wrapped with the changed configuration makes the activity's resources
                // follow the saved mode rather than the device setting.
                Context ctx = base.createConfigurationContext(configuration);
                applied = ctx;
            }
        } catch (Exception unused) {
        }
        // Called once on every path: with the wrapped context when a mode applied, otherwise with
        // the original base.
        super.attachBaseContext(applied);
    }
    /**
     * Holds "dark" or "light" only when attachBaseContext applied it; in every other case it stays
     * null.
     */
    public String themeMode;

    /**
     * Mirrors configureFlutterEngine in reverse. Each bridge is checked for null, unhooked from
     * its channel, has its background work stopped where it has any, and then its field is set to
     * null. This prevents a later configure from leaving two handlers on the same channel.
     */
    @Override
    public final void cleanUpFlutterEngine(FlutterEngine binding) {
        flutterPluginBinding = null;
        // A pending permission request counts as denied once the engine detaches.
        MethodChannel.Result pendingResult = this.pendingPermissionResult;
        if (pendingResult != null) {
            pendingResult.success(false);
        }
        this.pendingPermissionResult = null;
        ControlChannelHandler screenBridge = this.screenControlBridge;
        if (screenBridge != null) {
            // Ends screen sharing before the channel goes away.
            ScreenUtils.stopSharing(screenBridge.activity);
            screenBridge.methodChannel.setMethodCallHandler(null);
            // The event channel is a static of ControlChannelHandler and outlives this activity,
            // so it has to be cleared explicitly.
            ControlChannelHandler.eventChannel = null;
        }
        this.screenControlBridge = null;
        ControlChannelHandler browserBridge = this.agentBrowserBridge;
        if (browserBridge != null) {
            Context context = browserBridge.activity;
            // Stops the service that the browser bridge runs in, using the bridge's own context.
            context.stopService(new Intent(context, AgentBrowserService.class));
            browserBridge.methodChannel.setMethodCallHandler(null);
            ControlChannelHandler.agentBrowserChannel = null;
        }
        this.agentBrowserBridge = null;
        MethodChannel channel = this.sessionChannel;
        if (channel != null) {
            channel.setMethodCallHandler(null);
        }
        this.sessionChannel = null;
        MethodChannel channel2 = this.clipboardImageChannel;
        if (channel2 != null) {
            channel2.setMethodCallHandler(null);
        }
        this.clipboardImageChannel = null;
        MethodChannel channel3 = this.installPeersChannel;
        if (channel3 != null) {
            channel3.setMethodCallHandler(null);
        }
        this.installPeersChannel = null;
        MethodChannel channel4 = this.shareInboxChannel;
        if (channel4 != null) {
            channel4.setMethodCallHandler(null);
        }
        this.shareInboxChannel = null;
        // The router's executor is shut down, so any tasks queued on it after this point are
        // rejected.
        DocumentOpenBridge router = this.intentRouter;
        if (router != null) {
            ((MethodChannel) router.channel).setMethodCallHandler(null);
            ((ExecutorService) router.executor).shutdown();
        }
        this.intentRouter = null;
        MethodChannel channel5 = this.systemUiChannel;
        if (channel5 != null) {
            channel5.setMethodCallHandler(null);
        }
        this.systemUiChannel = null;
        MethodChannel channel6 = this.frameRateChannel;
        if (channel6 != null) {
            channel6.setMethodCallHandler(null);
        }
        // Clears the frame rate on the boosted surface while that surface is still known.
        // decorViewRef is nulled after this call, so the next boost searches the view tree again.
        applyFrameRateBoost(false);
        this.frameRateChannel = null;
        this.decorViewRef = null;
        TextureVideoDecoder rendererBridge = this.videoDecoder;
        if (rendererBridge != null) {
            rendererBridge.methodChannel.setMethodCallHandler(null);
            // Detaching the event handler stops events from being sent to a Dart side that is
            // going away.
            rendererBridge.eventChannel.a(null);
            Surface surface = rendererBridge.surface;
            SurfaceTextureRegistryEntry textureEntry = rendererBridge.textureEntry;
            // The surface and texture entry are captured into locals and the fields are nulled
            // first, so the posted tasks release exactly these objects and nothing else can reach
            // them afterwards.
            rendererBridge.surface = null;
            rendererBridge.surfaceTexture = null;
            rendererBridge.textureEntry = null;
            // Both tasks go to decoderHandler in this order, so the release runs on the decoder's
            // own thread before DecoderTask.
            rendererBridge.decoderHandler.post(new DispatchTask(rendererBridge, null, surface, textureEntry, 8));
            rendererBridge.decoderHandler.post(new DecoderTask(rendererBridge, 0));
        }
        this.videoDecoder = null;
        AudioOutputChannel audioOutput = this.audioOutputChannel;
        if (audioOutput != null) {
            // activeSession is advanced and the worker is detached before the final ResultRunnable
            // is queued on that worker.
            audioOutput.activeSession++;
            AudioOutputWorker task = audioOutput.worker;
            audioOutput.worker = null;
            if (task != null) {
                task.enqueue(new ResultRunnable(5, null, audioOutput));
            }
            audioOutput.channel.setMethodCallHandler(null);
        }
        this.audioOutputChannel = null;
        BlockerPlugin blocker = this.contentBlocker;
        if (blocker != null) {
            blocker.channel.setMethodCallHandler(null);
            // Teardown of the blocker is posted through the blocker itself rather than run inline
            // here.
            blocker.post(new DeferredAction(0, blocker));
        }
        this.contentBlocker = null;
        WebDownloadHandler downloadHandler = this.webDownloadHandler;
        if (downloadHandler != null) {
            downloadHandler.channel.setMethodCallHandler(null);
            // The download handler's teardown is handed to its main-thread runner.
            downloadHandler.runOnMainThread(new DeferredAction(14, downloadHandler));
        }
        this.webDownloadHandler = null;
        WebViewProxy proxyHandler = this.webViewProxy;
        if (proxyHandler != null) {
            // The proxy is cleared only when it was turned on, so a handler that never enabled it
            // makes no proxy call.
            if (proxyHandler.enabled) {
                proxyHandler.clearProxy(null);
            }
            ((MethodChannel) proxyHandler.channel).setMethodCallHandler(null);
        }
        this.webViewProxy = null;
        MessengerBridge messengerBridge = this.messengerBridge;
        if (messengerBridge != null) {
            messengerBridge.channel.setMethodCallHandler(null);
        }
        this.messengerBridge = null;
        FrameExtractor extractor = this.frameExtractor;
        if (extractor != null) {
            extractor.channel.setMethodCallHandler(null);
            // shutdown lets frame jobs already submitted finish but accepts no new ones.
            extractor.executor.shutdown();
        }
        this.frameExtractor = null;
        FilePicker picker = this.filePickerBridge;
        if (picker != null) {
            picker.channel.setMethodCallHandler(null);
            MethodChannel.Result pickerResult = (MethodChannel.Result) picker.pendingResult;
            if (pickerResult != null) {
                // A picker still open receives error "closed" so the Dart future completes.
                pickerResult.error("closed", "File picker closed", null);
            }
            picker.pendingResult = null;
        }
        this.filePickerBridge = null;
        DragDropBridge dragDrop = this.dragDropBridge;
        if (dragDrop != null) {
            // disposed is set before the listener is removed from the view.
            dragDrop.disposed = true;
            View targetView = dragDrop.targetView;
            if (targetView != null) {
                targetView.setOnDragListener(null);
            }
            dragDrop.targetView = null;
        }
        this.dragDropBridge = null;
        NativeCrashCollector collector = this.crashCollector;
        if (collector != null) {
            collector.channel.setMethodCallHandler(null);
        }
        this.crashCollector = null;
        // Only during a configuration change, and only when getCachedEngineId() returns null, is the plugin
        // registered under ActivityAwarePlugin told to detach. In every other case it is left attached.
        if (isChangingConfigurations() && getCachedEngineId() == null) {
            // The plugin is looked up by its class key in the engine's plugin map; a missing entry
            // or a plugin of another type leaves extractPlugin null, and no call is made.
            Class key = ActivityAwarePlugin.class;
            HashMap map = binding.getPlugins().plugins;
            FlutterPlugin plugin = (FlutterPlugin) map.get(key);
            ActivityAwarePlugin extractPlugin = null;
            if (plugin instanceof ActivityAwarePlugin) {
                extractPlugin = (ActivityAwarePlugin) plugin;
            }
            if (extractPlugin != null) {
                extractPlugin.onDetachedFromActivity();
            }
        }
    }

    /**
     * Runs when an engine attaches. It builds each bridge on the engine's binary messenger and
     * stores it, so cleanUpFlutterEngine can unhook it later. Fields are assigned directly, so a
     * bridge from an earlier attach is replaced here without being unhooked, except for the
     * router.
     */
    @Override
    public final void configureFlutterEngine(FlutterEngine binding) {
        DartExecutor messenger = binding.getDartExecutor();
        FlutterFragment flutterFragment = this.flutterFragment;
        if (flutterFragment == null) {
            flutterFragment = (FlutterFragment) getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        }
        // wc3.d0 is skipped only when a flutter fragment exists, found in the field or by its
        // "flutter_fragment" tag, and its delegate reports the engine as supplied by the host.
        if (flutterFragment == null || !flutterFragment.delegate.isFlutterEngineFromHost) {
            wc3.d0(binding);
        }
        this.flutterPluginBinding = binding;
        // Both control bridges share a class; the last argument (1 for screen, 0 for browser)
        // selects which one is built.
        ControlChannelHandler screenBridge = new ControlChannelHandler(this, messenger.getBinaryMessenger(), 1);
        this.screenControlBridge = screenBridge;
        ControlChannelHandler browserBridge = new ControlChannelHandler(this, messenger.getBinaryMessenger(), 0);
        this.agentBrowserBridge = browserBridge;
        MethodChannel sessionChannel = new MethodChannel(messenger.getBinaryMessenger(), "otter.browser/session");
        // The MethodChannelHandler instances differ only by their index (0–5), which tells the
        // shared handler which channel a call came from.
        sessionChannel.setMethodCallHandler(new MethodChannelHandler(this, 0));
        this.sessionChannel = sessionChannel;
        MethodChannel clipboardChannel = new MethodChannel(messenger.getBinaryMessenger(), "otter.clipboard/image");
        clipboardChannel.setMethodCallHandler(new MethodChannelHandler(this, 1));
        this.clipboardImageChannel = clipboardChannel;
        MethodChannel peersChannel = new MethodChannel(messenger.getBinaryMessenger(), "otar/install_peers");
        peersChannel.setMethodCallHandler(new MethodChannelHandler(this, 2));
        this.installPeersChannel = peersChannel;
        MethodChannel shareChannel = new MethodChannel(messenger.getBinaryMessenger(), "otter.share/inbox");
        shareChannel.setMethodCallHandler(new MethodChannelHandler(this, 3));
        this.shareInboxChannel = shareChannel;
        // Only the router is torn down here before it is replaced, so its executor from an earlier
        // attach does not keep running.
        DocumentOpenBridge oldRouter = this.intentRouter;
        if (oldRouter != null) {
            ((MethodChannel) oldRouter.channel).setMethodCallHandler(null);
            ((ExecutorService) oldRouter.executor).shutdown();
        }
        DocumentOpenBridge router = new DocumentOpenBridge(this, messenger.getBinaryMessenger());
        this.intentRouter = router;
        // Processes the launch intent once now. Later intents arrive through onNewIntent.
        router.handleIntent(getIntent());
        MethodChannel systemUiChannel = new MethodChannel(messenger.getBinaryMessenger(), "otter.system_ui/bars");
        systemUiChannel.setMethodCallHandler(new MethodChannelHandler(this, 4));
        this.systemUiChannel = systemUiChannel;
        FlutterRenderer renderer = binding.getRenderer();
        // The decoder takes the engine's renderer so it can register its textures there.
        TextureVideoDecoder rendererBridge = new TextureVideoDecoder(renderer, messenger.getBinaryMessenger());
        this.videoDecoder = rendererBridge;
        Context applicationContext = getApplicationContext();
        AudioOutputChannel audioOutput = new AudioOutputChannel(applicationContext, messenger.getBinaryMessenger());
        this.audioOutputChannel = audioOutput;
        BlockerPlugin blocker = new BlockerPlugin(binding, messenger.getBinaryMessenger());
        this.contentBlocker = blocker;
        WebDownloadHandler downloadHandler = new WebDownloadHandler(binding, messenger.getBinaryMessenger(), this);
        this.webDownloadHandler = downloadHandler;
        BinaryMessenger binaryMessenger = messenger.getBinaryMessenger();
        WebViewProxy proxyHandler = new WebViewProxy();
        MethodChannel proxyChannel = new MethodChannel(binaryMessenger, "otter.webview/proxy");
        proxyHandler.channel = proxyChannel;
        proxyHandler.executor = new MainExecutor();
        // The proxy handler is built field by field: the channel and a main-thread executor are
        // set before calls are dispatched to it through CallbackDispatcher.
        proxyChannel.setMethodCallHandler(new CallbackDispatcher(19, proxyHandler));
        this.webViewProxy = proxyHandler;
        this.messengerBridge = new MessengerBridge(messenger.getBinaryMessenger());
        this.frameExtractor = new FrameExtractor(messenger.getBinaryMessenger());
        FilePicker picker = new FilePicker(this, messenger.getBinaryMessenger());
        this.filePickerBridge = picker;
        // Takes RemovedPlugin out of the engine's plugin registry.
        binding.getPlugins().remove(RemovedPlugin.class);
        MethodChannel frameRateChannel = new MethodChannel(messenger.getBinaryMessenger(), "otar/frame_rate");
        frameRateChannel.setMethodCallHandler(new MethodChannelHandler(this, 5));
        this.frameRateChannel = frameRateChannel;
        DragDropBridge dragDrop = new DragDropBridge(this, messenger.getBinaryMessenger());
        this.dragDropBridge = dragDrop;
        NativeCrashCollector collector = new NativeCrashCollector(getApplicationContext(), messenger.getBinaryMessenger());
        this.crashCollector = collector;
    }

    /**
     * Only request code 22341 is handled here; the reply is sent only when a pending result
     * exists.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22341) {
            MethodChannel.Result pendingResult = this.pendingPermissionResult;
            if (pendingResult != null) {
                // The field is cleared before replying, so a repeated callback cannot answer the
                // same result twice.
                this.pendingPermissionResult = null;
                // An empty grantResults array counts as a denial. The loop below also returns
                // false on the first denied entry, so true means every permission was granted.
                if (grantResults.length == 0) {
                    pendingResult.success(false);
                    return;
                }
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        pendingResult.success(false);
                        return;
                    }
                }
                pendingResult.success(true);
            }
        }
    }

    /**
     * Handles only the file picker's request code when the picker bridge exists; any other result
     * goes to the superclass.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        FilePicker picker = this.filePickerBridge;
        // With no pending result the picker result is dropped, and the superclass is not called
        // either.
        if (picker != null && i == picker.requestCode) {
            MethodChannel.Result result = (MethodChannel.Result) picker.pendingResult;
            if (result == null) {
                return;
            }
            List emptyList = CollectionsKt.emptyList();
            // -1 is RESULT_OK. A cancelled pick, or one with no intent, falls through and replies
            // with an empty list.
            if (i2 == -1 && intent != null) {
                List uris;
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    // Multiple selections arrive as ClipData items, which are read index by index
                    // from 0 to count-1. A single pick has no ClipData and comes only through
                    // getData; with neither, the list is empty.
                    IntRange range = RangesKt.until(0, clipData.getItemCount());
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    Iterator it = range.iterator();
                    while (true) {
                        IntIterator rangeIterator = (IntIterator) it;
                        if (rangeIterator.hasNext()) {
                            arrayList.add(clipData.getItemAt(rangeIterator.nextInt()).getUri());
                        } else {
                            break;
                        }
                    }
                    uris = arrayList;
                } else {
                    Uri data = intent.getData();
                    uris = data != null ? CollectionsKt.listOf(data) : emptyList;
                }
                // The chosen URIs and the result are handed to a WorkerTask on a new thread, so
                // that work stays off the UI thread; pendingResult is not cleared on this path.
                new Thread(new WorkerTask(picker, uris, result, 10)).start();
                return;
            }
            // On cancel, pendingResult is cleared before replying so the picker can start again.
            picker.pendingResult = null;
            result.success(emptyList);
            return;
        }
        super.onActivityResult(i, i2, intent);
    }

    /**
     * Both action checks run on every intent, and the router then sees every intent as well, so
     * one intent can notify a channel and also be routed.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intrinsics.areEqual(intent.getAction(), "com.sydelio.beam.action.OPEN_AGENT_BROWSER")) {
            ControlChannelHandler browserBridge = this.agentBrowserBridge;
            if (browserBridge != null) {
                browserBridge.methodChannel.invokeMethod("openRequested", null, null);
            }
        }
        if (Intrinsics.areEqual(intent.getAction(), "com.sydelio.beam.action.SHARE_IN")) {
            MethodChannel channel = this.shareInboxChannel;
            if (channel != null) {
                channel.invokeMethod("changed", null, null);
            }
        }
        // Before configureFlutterEngine has run, the router is null and the intent is dropped
        // here; only the launch intent is processed later in configure.
        DocumentOpenBridge router = this.intentRouter;
        if (router != null) {
            router.handleIntent(intent);
        }
    }

    /**
     * Writes in-memory WebView cookies to persistent storage before the activity may be killed.
     */
    @Override // android.app.Activity
    public final void onPause() {
        CookieManager.getInstance().flush();
        super.onPause();
    }

    /**
     * On each resume, sends the current input availability, since the lock state may have changed
     * while the activity was in the background. Nothing is sent when the screen bridge or its
     * static event channel is null.
     */
    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        ControlChannelHandler screenBridge = this.screenControlBridge;
        if (screenBridge != null) {
            ControlEventChannel events = ControlChannelHandler.eventChannel;
            if (events != null) {
                Context context = screenBridge.activity;
                boolean available;
                // When sharing is not active, availability is always false and the keyguard is not
                // checked.
                if (ControlChannelHandler.sharingActive) {
                    Object systemService = context.getSystemService("keyguard");
                    // Input is only usable while the device is unlocked and the service is running.
                    available = !((KeyguardManager) systemService).isKeyguardLocked() && AndroidScreenInputService.instance != null;
                } else {
                    available = false;
                }
                events.send("inputAvailabilityChanged", available);
            }
        }
    }

    /**
     * The callback is removed first and then added again, so repeated starts never register it
     * twice.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.lifecycleHost.remove();
        BackPressCallback callback = this.lifecycleHost;
        OnBackPressedDispatcher lifecycle = getOnBackPressedDispatcher();
        OnBackPressedCallbackInfo removeAction = new OnBackPressedCallbackInfo(null, callback);
        OnBackPressedEventHandler cancellable = new OnBackPressedEventHandler(callback, removeAction);
        callback.eventHandlers.add(cancellable);
        // The handler is recorded in the callback's own list and passed with the dispatcher's
        // handler list to ob2.i.
        ob2.i(lifecycle.getNavigationEventDispatcher().handlers, cancellable);
    }

    /**
     * Raises the Flutter surface to the display's highest refresh rate, or clears that rate when
     * enable is false. The surface that was raised is stored in boostedSurface so it can be
     * cleared later. Any exception is logged rather than thrown, so a failed boost never reaches
     * the channel caller.
     */
    public final void applyFrameRateBoost(boolean enable) {
        // Surface.clearFrameRate needs API 34, so earlier versions do nothing, including on clear.
        if (Build.VERSION.SDK_INT < 34) {
            return;
        }
        try {
            if (!enable) {
                // clearFrameRate is called only when the surface is still valid; the field is
                // dropped in any case.
                Surface surface2 = this.boostedSurface;
                if (surface2 != null) {
                    if (!surface2.isValid()) {
                        surface2 = null;
                    }
                    if (surface2 != null) {
                        surface2.clearFrameRate();
                    }
                }
                this.boostedSurface = null;
                return;
            }
            // The cached view is reused only while it is attached to a window; otherwise the
            // window's decor view is searched again.
            WeakReference weakReference = this.decorViewRef;
            FlutterSurfaceView targetView = null;
            if (weakReference != null) {
                FlutterSurfaceView webView = (FlutterSurfaceView) weakReference.get();
                if (webView != null) {
                    if (!webView.isAttachedToWindow()) {
                        webView = null;
                    }
                    if (webView != null) {
                        targetView = webView;
                    }
                }
            }
            if (targetView == null) {
                View decorView = getWindow().getDecorView();
                // When the tree holds no FlutterSurfaceView, nothing changes and the previous
                // boost stays as it was.
                targetView = findWebView(decorView);
                if (targetView == null) {
                    return;
                } else {
                    this.decorViewRef = new WeakReference(targetView);
                }
            }
            // A surface that does not exist yet or is no longer valid makes the call a no-op; a
            // later call can retry.
            Surface holderSurface = targetView.getHolder().getSurface();
            if (holderSurface == null || !holderSurface.isValid()) {
                return;
            }
            Display display = getDisplay();
            if (display != null) {
                Display.Mode[] supportedModes = display.getSupportedModes();
                if (supportedModes != null) {
                    // Highest refresh rate among the display's supported modes.
                    Float maxRefreshRate;
                    if (supportedModes.length == 0) {
                        maxRefreshRate = null;
                    } else {
                        // Linear max over the modes, starting from the first. For example, modes
                        // at 60, 90 and 120 Hz give 120; a single mode skips the loop.
                        float refreshRate = supportedModes[0].getRefreshRate();
                        int i = 1;
                        int lastIndex = supportedModes.length - 1;
                        if (1 <= lastIndex) {
                            while (true) {
                                refreshRate = Math.max(refreshRate, supportedModes[i].getRefreshRate());
                                if (i == lastIndex) {
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        }
                        maxRefreshRate = Float.valueOf(refreshRate);
                    }
                    if (maxRefreshRate != null) {
                        float frameRate = maxRefreshRate.floatValue();
                        Surface surface3 = this.boostedSurface;
                        // When the holder now hands out a different surface, the old one, if still
                        // valid, has its rate cleared so only one surface stays raised.
                        if (surface3 != null && surface3 != holderSurface) {
                            if (!surface3.isValid()) {
                                surface3 = null;
                            }
                            if (surface3 != null) {
                                surface3.clearFrameRate();
                            }
                        }
                        // The two zero arguments are FRAME_RATE_COMPATIBILITY_DEFAULT and
                        // CHANGE_FRAME_RATE_ONLY_IF_SEAMLESS.
                        holderSurface.setFrameRate(frameRate, 0, 0);
                        this.boostedSurface = holderSurface;
                    }
                }
            }
        } catch (Exception e) {
            // Only the exception's class name is logged.
            Log.w("FrameRateBoost", "setFrameRate failed: " + e.getClass().getSimpleName());
        }
    }

    /**
     * Serves the clipboard channel. "stamp" describes the current clip without reading it,
     * "readImage" returns the first image item's bytes, and "writeImage" places PNG bytes on the
     * clipboard through a cached file. IOExceptions from reading or writing are thrown to the
     * caller.
     */
    public static final void handleClipboardChannel(MainActivity mainActivity, MethodCall call, MethodChannel.Result result) throws IOException {
        String str = call.method;
        switch (str) {
            case "stamp":
                Object systemService = mainActivity.getSystemService("clipboard");
                ClipboardManager clipboardManager = (ClipboardManager) systemService;
                Object obj = null;
                // Without a primary clip or its description, the reply is null.
                if (clipboardManager.hasPrimaryClip()) {
                    ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                    if (primaryClipDescription != null) {
                        long timestamp = 0L;
                        // getTimestamp needs API 26; on older versions the timestamp stays 0.
                        if (Build.VERSION.SDK_INT >= 26) {
                            timestamp = primaryClipDescription.getTimestamp();
                        }
                        ArrayList arrayList = new ArrayList();
                        int mimeTypeCount = primaryClipDescription.getMimeTypeCount();
                        boolean hasImage = false;
                        // Any MIME type starting with "image/" marks the clip as an image, however
                        // many there are.
                        for (int i2 = 0; i2 < mimeTypeCount; i2++) {
                            String mimeType = primaryClipDescription.getMimeType(i2);
                            if (mimeType.startsWith("image/")) {
                                hasImage = true;
                            }
                        }
                        if (hasImage) {
                            arrayList.add("image");
                        }
                        // A clip whose types are neither image nor text leaves kinds empty, and
                        // the reply stays null.
                        if (primaryClipDescription.hasMimeType("text/*")) {
                            arrayList.add("text");
                        }
                        if (!arrayList.isEmpty()) {
                            BaseBundle extras = primaryClipDescription.getExtras();
                            // Reads the sensitive flag from the description extras; missing extras
                            // count as not sensitive.
                            boolean sensitive = extras != null && extras.getBoolean("android.content.extra.IS_SENSITIVE", false);
                            // The token is built as timestamp|type count|label, so a new copy
                            // changes it. For example, a text clip labelled "notes" on API 25
                            // gives "0|1|notes", and a null label appends "null".
                            StringBuilder sb = new StringBuilder();
                            sb.append(timestamp);
                            sb.append('|');
                            sb.append(primaryClipDescription.getMimeTypeCount());
                            sb.append('|');
                            sb.append(primaryClipDescription.getLabel());
                            String string = sb.toString();
                            Pair tokenPair = new Pair("token", string);
                            Pair kindsPair = new Pair("kinds", arrayList);
                            // A zero timestamp, on API 25 or below or when none is reported, is
                            // sent as null instead of 0.
                            Long copiedAt = timestamp > 0L ? Long.valueOf(timestamp) : null;
                            Pair[] pairs = new Pair[5];
                            pairs[0] = tokenPair;
                            pairs[1] = kindsPair;
                            pairs[2] = new Pair("copiedAtMs", copiedAt);
                            pairs[3] = new Pair("sensitive", Boolean.valueOf(sensitive));
                            pairs[4] = new Pair("preload", Boolean.FALSE);
                            obj = MapsKt.mapOf(pairs);
                        }
                    }
                }
                result.success(obj);
                return;
            case "readImage":
                Object systemService2 = mainActivity.getSystemService("clipboard");
                // Items are scanned in order; only URI items whose resolved type starts with
                // "image/" are read.
                ClipData primaryClip = ((ClipboardManager) systemService2).getPrimaryClip();
                Object imageData = null;
                if (primaryClip != null) {
                    int itemCount = primaryClip.getItemCount();
                    for (int i3 = 0; i3 < itemCount; i3++) {
                        Uri uri = primaryClip.getItemAt(i3).getUri();
                        if (uri != null) {
                            String type = mainActivity.getContentResolver().getType(uri);
                            if (type != null && type.startsWith("image/")) {
                                InputStream inputStream = mainActivity.getContentResolver().openInputStream(uri);
                                if (inputStream != null) {
                                    byte[] bytes;
                                    try {
                                        // The buffer starts at the larger of 8 KiB and the
                                        // stream's available() estimate, then grows as the 8 KiB
                                        // copy loop fills it.
                                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                                        ByteStreamsKt.copyTo(inputStream, byteArrayOutputStream, 8192);
                                        bytes = byteArrayOutputStream.toByteArray();
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(inputStream, th);
                                        throw th;
                                    }
                                    // closeFinally closes the stream on failure and rethrows; on
                                    // success it is closed here explicitly.
                                    inputStream.close();
                                    // An empty stream is skipped, and the scan moves on to the
                                    // next item.
                                    if (bytes.length != 0) {
                                        Pair bytesPair = new Pair("bytes", bytes);
                                        Locale locale = Locale.ROOT;
                                        String ext = "png";
                                        switch (type.toLowerCase(locale)) {
                                            case "image/heic":
                                                ext = "heic";
                                                break;
                                            case "image/heif":
                                                ext = "heic";
                                                break;
                                            case "image/jpeg":
                                                ext = "jpg";
                                                break;
                                            case "image/webp":
                                                ext = "webp";
                                                break;
                                            case "image/gif":
                                                ext = "gif";
                                                break;
                                            case "image/png":
                                                break;
                                            default: {
                                                // Fall back to the file name's extension when it looks like one.
                                                String lastPathSegment = uri.getLastPathSegment();
                                                if (lastPathSegment != null) {
                                                    // Takes the text after the last dot, lowercased. For
                                                    // example, "photo.AVIF" gives "avif"; a segment with
                                                    // no dot, or a suffix that is not 1–8 lowercase
                                                    // letters or digits, keeps "png".
                                                    String suffix = StringsKt.substringAfterLast(lastPathSegment, '.', "").toLowerCase(locale);
                                                    Pattern pattern = Pattern.compile("[a-z0-9]{1,8}");
                                                    if (pattern.matcher(suffix).matches()) {
                                                        ext = suffix;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                        imageData = MapsKt.mapOf(bytesPair, new Pair("ext", ext));
                                        // Leaves the item loop, so only the first readable image
                                        // is returned.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                result.success(imageData);
                return;
            case "readFiles":
                result.success(CollectionsKt.emptyList());
                return;
            case "writeImage":
                // Missing or empty bytes reply with error "bad_args" and write nothing.
                byte[] bArr = (byte[]) call.argument("bytes");
                if (bArr != null && bArr.length != 0) {
                    File file = new File(mainActivity.getCacheDir(), "clipboard");
                    file.mkdirs();
                    // The file name is fixed, so each write replaces the previous screenshot in
                    // the cache.
                    File file2 = new File(file, "screenshot.png");
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        fileOutputStream.write(bArr);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    // The authority must match a FileProvider that the app declares with the
                    // package name plus ".fileprovider"; if none matches, getUriForFile throws
                    // IllegalArgumentException.
                    Uri contentUri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", file2);
                    Object systemService4 = mainActivity.getSystemService("clipboard");
                    ((ClipboardManager) systemService4).setPrimaryClip(ClipData.newUri(mainActivity.getContentResolver(), "Screenshot", contentUri));
                    // Replies true after the clip is set; the receiving app reads the bytes
                    // through the content URI.
                    result.success(Boolean.TRUE);
                    return;
                }
                result.error("bad_args", "Missing image bytes", null);
                return;
            default:
                result.notImplemented();
                return;
        }
    }

    /**
     * Serves the package channel: whether the app with the package id com.sydelio.beam is
     * installed, and which package installed this app. Any other method replies notImplemented.
     */
    public static final void handlePackageChannel(MainActivity mainActivity, MethodCall call, MethodChannel.Result result) {
        String installingPackageName;
        String str = call.method;
        if (str.equals("storeAppInstalled")) {
            // When this app is itself com.sydelio.beam, the answer is always false and no lookup is
            // made.
            boolean isSelf = Intrinsics.areEqual(mainActivity.getPackageName(), "com.sydelio.beam");
            boolean z = false;
            if (!isSelf) {
                try {
                    mainActivity.getPackageManager().getPackageInfo("com.sydelio.beam", 0);
                    z = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
            result.success(Boolean.valueOf(z));
            return;
        }
        // API 30 and later use getInstallSourceInfo; earlier versions use getInstallerPackageName.
        // Either may return null, for example for a sideloaded install, and null is sent as is.
        if (str.equals("installerPackage")) {
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    installingPackageName = mainActivity.getPackageManager().getInstallSourceInfo(mainActivity.getPackageName()).getInstallingPackageName();
                } else {
                    installingPackageName = mainActivity.getPackageManager().getInstallerPackageName(mainActivity.getPackageName());
                }
                result.success(installingPackageName);
                return;
            } catch (Exception e) {
                // Lookup failures are sent as error "unavailable", carrying only the exception's
                // class name.
                result.error("unavailable", e.getClass().getSimpleName(), null);
                return;
            }
        }
        result.notImplemented();
    }

    /**
     * Depth-first search of the view tree that checks each view before its children and returns
     * the first FlutterSurfaceView found, or null when none exists. Children are visited in index
     * order, so an earlier branch wins.
     */
    public static FlutterSurfaceView findWebView(View view) {
        if (view instanceof FlutterSurfaceView) {
            return (FlutterSurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                FlutterSurfaceView found = findWebView(childAt);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
