/*
 * Reads and tears down the screen sharing state held in static fields of ControlChannelHandler and
 * AndroidScreenInputService. getStatus combines those fields with the keyguard state into the map
 * the control channel returns. stopSharing resets the fields, releases remote input, fails any
 * pending start, notifies Dart over the event channel and stops the sharing service.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.sydelio.beam.AndroidScreenInputService;
import com.sydelio.beam.AndroidScreenSharingService;

import java.util.HashMap;
import java.util.Map;

/** Screen sharing state for the control channel, and the one way sharing is torn down. */
public final class ScreenUtils {
    /**
     * "starting" is true while a start request still awaits its reply. Remote input counts as
     * available only while sharing is active, the device is unlocked and the input service is
     * running.
     */
    public static Object getStatus(Context context) {
        boolean locked = isLocked(context);
        Map status = new HashMap();
        status.put("sharing", ControlChannelHandler.sharingActive);
        status.put("starting", ControlChannelHandler.pendingSharingResult != null);
        status.put("inputServiceEnabled", AndroidScreenInputService.instance != null);
        status.put("inputAvailable", ControlChannelHandler.sharingActive && !locked && AndroidScreenInputService.instance != null);
        status.put("locked", locked);
        return status;
    }

    public static boolean isLocked(Context context) {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is treated as unlocked.
        return keyguard != null && keyguard.isKeyguardLocked();
    }

    /**
     * Clears the sharing state, lets go of remote input, fails a start still waiting with
     * sharing_stopped, tells Dart, and stops the sharing service.
     */
    public static void stopSharing(Context context) {
        // The old value is captured before it is cleared, so sharingStopped is sent only when
        // sharing was actually active.
        boolean wasSharing = ControlChannelHandler.sharingActive;
        ControlChannelHandler.sharingActive = false;
        AndroidScreenInputService inputService = AndroidScreenInputService.instance;
        if (inputService != null) {
            inputService.release();
        }
        MethodChannel.Result pending = ControlChannelHandler.pendingSharingResult;
        // The pending reply is cleared before it is failed, so it is answered at most once even if
        // stopSharing runs again.
        ControlChannelHandler.pendingSharingResult = null;
        if (pending != null) {
            pending.error("sharing_stopped", "Screen sharing stopped", null);
        }
        ControlEventChannel events = ControlChannelHandler.eventChannel;
        if (events != null) {
            // inputAvailabilityChanged false is sent on every stop, even when sharing was not
            // active.
            events.send("inputAvailabilityChanged", Boolean.FALSE);
            if (wasSharing) {
                events.send("sharingStopped", null);
            }
        }
        // The service is stopped last, after the state and the listeners have been updated.
        context.stopService(new Intent(context, AndroidScreenSharingService.class));
    }
}
