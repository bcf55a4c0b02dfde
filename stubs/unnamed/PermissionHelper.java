// Stand-in for an R8-merged AndroidX core holder: ContextCompat.checkSelfPermission,
// ActivityCompat.requestPermissions and Preconditions.checkArgument; proxyApi is androidx.webkit's
// ProxyController.getInstance().
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class PermissionHelper {
    public static final ProxyController proxyApi = ProxyController.INSTANCE;

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Passed straight to the activity, without ActivityCompat's rejection of null or empty
        // permission names.
        activity.requestPermissions(permissions, requestCode);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
