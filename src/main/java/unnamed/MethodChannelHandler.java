/*
 * Answers Flutter method-channel calls for MainActivity, with mode choosing the behaviour. Mode 0
 * flushes cookies and requests camera or microphone permission for web content. Modes 1 and 2
 * delegate to static MainActivity handlers. Mode 3 hands over a pending share read from a JSON
 * file. Mode 4 opens settings, reacts to theme changes and hides or shows the system bars. Any
 * other mode switches a frame-rate boost. Within this class, unknown method names get
 * notImplemented, and most paths answer at once. The exception is the permission request, which
 * stores result on the activity so it can be answered later.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;

import com.sydelio.beam.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MethodChannelHandler implements MethodCallHandler {
    public final int mode;
    public final MainActivity activity;

    public MethodChannelHandler(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) throws IOException {
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                String str = call.method;
                if (str.equals("flushCookies")) {
                    // flush writes the in-memory cookies to persistent storage before the call is
                    // answered.
                    CookieManager.getInstance().flush();
                    result.success(null);
                    return;
                }
                if (!str.equals("requestWebPermissions")) {
                    result.notImplemented();
                    return;
                }
                List list = (List) call.argument("permissions");
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                // Map web permission names to Android permissions
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    String str1 = (String) it.next();
                    // Only "camera" and "microphone" are mapped; any other name is dropped.
                    String str2 = Intrinsics.areEqual(str1, "camera") ? "android.permission.CAMERA" : Intrinsics.areEqual(str1, "microphone") ? "android.permission.RECORD_AUDIO" : null;
                    if (str2 != null) {
                        arrayList.add(str2);
                    }
                }
                // Going through a set removes duplicates, so ["camera", "camera"] asks for CAMERA
                // once.
                List list2 = CollectionsKt.toList(CollectionsKt.toSet(arrayList));
                // If no name maps to a permission, the answer is false and nothing is requested.
                if (list2.isEmpty()) {
                    result.success(Boolean.FALSE);
                    return;
                }
                // Collect the permissions not granted yet
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = list2.iterator();
                while (it2.hasNext()) {
                    String str3 = (String) it2.next();
                    // A nonzero result means the permission is not granted, since
                    // PERMISSION_GRANTED is 0.
                    if (PermissionHelper.checkSelfPermission(mainActivity, str3) != 0) {
                        arrayList2.add(str3);
                    }
                }
                // When every mapped permission is already held, the answer is true without a
                // dialog.
                if (arrayList2.isEmpty()) {
                    result.success(Boolean.TRUE);
                    return;
                }
                // Only one permission request may be open; while an earlier result is still
                // stored, a new call gets false.
                if (mainActivity.pendingPermissionResult != null) {
                    result.success(Boolean.FALSE);
                    return;
                }
                // The result stays unanswered and is kept on the activity. The request code 22341
                // ties the system's answer to this request.
                mainActivity.pendingPermissionResult = result;
                Object[] array = arrayList2.toArray(new String[0]);
                PermissionHelper.requestPermissions(mainActivity, (String[]) array, 22341);
                return;
            case 1:
                MainActivity.handleClipboardChannel(mainActivity, call, result);
                return;
            case 2:
                MainActivity.handlePackageChannel(mainActivity, call, result);
                return;
            case 3:
                if (!call.method.equals("take")) {
                    result.notImplemented();
                    return;
                }
                // The pending share lives in the app's private files directory.
                File file = new File(mainActivity.getFilesDir(), "share_inbox_pending.json");
                if (!file.exists()) {
                    // With no pending file, take answers null.
                    result.success(null);
                    return;
                }
                Map reply = null;
                try {
                    JSONObject pending = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
                    // A missing or JSON-null text field becomes null instead of a string.
                    String text = pending.isNull("text") ? null : pending.optString("text");
                    ArrayList fileList = new ArrayList();
                    JSONArray files = pending.optJSONArray("files");
                    if (files != null) {
                        int length = files.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject entry = files.getJSONObject(i);
                            // Each file entry needs path, name and mime. If any one is missing,
                            // getString throws, the catch runs and the whole reply is null.
                            fileList.add(MapsKt.mapOf(new Pair("path", entry.getString("path")), new Pair("name", entry.getString("name")), new Pair("mime", entry.getString("mime"))));
                        }
                    }
                    reply = MapsKt.mapOf(new Pair("text", text), new Pair("files", fileList));
                } catch (Exception e) {
                    // an unreadable pending share is answered with null
                } finally {
                    // The file is deleted whether or not parsing worked.
                    file.delete();
                }
                result.success(reply);
                return;
            case 4:
                String str4 = call.method;
                if (str4.equals("openAppSettings")) {
                    try {
                        Boolean notificationsArg = (Boolean) call.argument("notifications");
                        boolean notifications = notificationsArg != null ? notificationsArg.booleanValue() : false;
                        // The notification settings screen is used only when notifications is true
                        // and the API level is 26 or higher. Otherwise the app details page opens
                        // for this package.
                        Intent component = (!notifications || Build.VERSION.SDK_INT < 26) ? new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", mainActivity.getPackageName(), null)) : new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", mainActivity.getPackageName());
                        mainActivity.startActivity(component);
                        result.success(Boolean.TRUE);
                        return;
                    } catch (Exception e2) {
                        // Any failure while building or starting the intent answers false.
                        result.success(Boolean.FALSE);
                        return;
                    }
                }
                if (str4.equals("themeModeChanged")) {
                    String mode = (String) call.argument("mode");
                    String currentMode = mainActivity.themeMode;
                    // The call is answered before any work. The runnable is posted only when both
                    // modes are known and differ; for example, "dark" against a stored "light".
                    result.success(null);
                    if (currentMode == null || mode == null || mode.equals(currentMode)) {
                        return;
                    }
                    mainActivity.runOnUiThread(new ActivityRunnable(5, mainActivity));
                    return;
                }
                if (!str4.equals("set")) {
                    result.notImplemented();
                    return;
                }
                Boolean hideStatusArg = (Boolean) call.argument("hideStatus");
                // Missing arguments count as false, so a bare "set" shows both bars.
                boolean hideStatus = hideStatusArg != null ? hideStatusArg.booleanValue() : false;
                Boolean hideNavigationArg = (Boolean) call.argument("hideNavigation");
                boolean hideNavigation = hideNavigationArg != null ? hideNavigationArg.booleanValue() : false;
                Window window = mainActivity.getWindow();
                View decorView = mainActivity.getWindow().getDecorView();
                DecorViewWrapper decorViewWrapper = new DecorViewWrapper(decorView);
                // The controller implementation is chosen by API level, with thresholds at 35, 30
                // and 26, falling back to the base one.
                InsetsControllerCompat controller = Build.VERSION.SDK_INT >= 35 ? new Api35InsetsController(window, decorViewWrapper) : Build.VERSION.SDK_INT >= 30 ? new Api30InsetsController(window, decorViewWrapper) : Build.VERSION.SDK_INT >= 26 ? new Api26InsetsController(window, decorViewWrapper) : new BaseInsetsController(window, decorViewWrapper);
                controller.prepare();
                // 1: status bar, 2: navigation bar
                if (hideStatus) {
                    controller.hide(1);
                } else {
                    controller.show(1);
                }
                if (hideNavigation) {
                    controller.hide(2);
                } else {
                    controller.show(2);
                }
                result.success(null);
                return;
            default:
                if (!call.method.equals("setHigh")) {
                    result.notImplemented();
                    return;
                }
                Object arguments = call.arguments;
                // Only a bare Boolean argument is accepted; anything else, including null, turns
                // the boost off.
                Boolean boost = arguments instanceof Boolean ? (Boolean) arguments : null;
                mainActivity.applyFrameRateBoost(boost != null ? boost.booleanValue() : false);
                result.success(null);
                return;
        }
    }
}
