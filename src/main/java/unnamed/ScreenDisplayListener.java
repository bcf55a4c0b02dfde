/*
 * Watches display events for the screen-sharing service and records, in the service's connections
 * collection, the ids of displays named WebRTC_ScreenCapture. A change on a recorded display stops
 * sharing when its state reads 1, and removing a recorded display ends the session: from API 31
 * through ScreenUtils.stopSharing, below that by clearing ControlChannelHandler's shared sharing
 * state inline and stopping the service.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.sydelio.beam.AndroidScreenInputService;
import com.sydelio.beam.AndroidScreenSharingService;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenDisplayListener implements DisplayManager.DisplayListener {
    /**
     *  Tracks the WebRTC capture display and stops screen sharing when that
     *  display turns off or is removed.
     */
    public final AndroidScreenSharingService service;

    public ScreenDisplayListener(AndroidScreenSharingService androidScreenSharingService) {
        this.service = androidScreenSharingService;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        DisplayManager displayManager = (DisplayManager) this.service.displayManager.getValue();
        Display display = displayManager.getDisplay(displayId);
        boolean isCaptureDisplay = false;
        // areEqual compares names without failing on a null name, and an id that getDisplay no
        // longer resolves is skipped.
        if (display != null && Intrinsics.areEqual(display.getName(), "WebRTC_ScreenCapture")) {
            isCaptureDisplay = true;
        }
        if (isCaptureDisplay) {
            this.service.connections.add(displayId);
        }
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        if (this.service.connections.contains(displayId)) {
            DisplayManager displayManager = (DisplayManager) this.service.displayManager.getValue();
            Display display = displayManager.getDisplay(displayId);
            if (display != null && display.getState() == 1) {
                ScreenUtils.stopSharing(this.service);
            }
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        // remove reports whether the id was recorded, so removals of other displays do nothing.
        if (this.service.connections.remove(displayId)) {
            if (Build.VERSION.SDK_INT >= 31) {
                ScreenUtils.stopSharing(this.service);
                return;
            }
            // Before API 31 the teardown is done inline; wasSharing is read before sharingActive
            // is cleared so sharingStopped is sent only when a session had been active.
            boolean wasSharing = false;
            if (ControlChannelHandler.sharingActive) {
                wasSharing = true;
            }
            ControlChannelHandler.sharingActive = false;
            AndroidScreenInputService inputService = AndroidScreenInputService.instance;
            if (inputService != null) {
                inputService.release();
            }
            // A startSharing call still waiting on its Result gets a sharing_stopped error, and
            // the slot is cleared so a new start is not refused.
            MethodChannel.Result methodResult2 = ControlChannelHandler.pendingSharingResult;
            if (methodResult2 != null) {
                methodResult2.error("sharing_stopped", "Screen sharing stopped", null);
            }
            ControlChannelHandler.pendingSharingResult = null;
            ControlEventChannel eventChannel = ControlChannelHandler.eventChannel;
            if (eventChannel != null) {
                // Input availability is reported false on every removal of a recorded display,
                // whether or not sharing was active.
                eventChannel.send("inputAvailabilityChanged", Boolean.FALSE);
            }
            if (wasSharing) {
                ControlEventChannel stoppedChannel = ControlChannelHandler.eventChannel;
                if (stoppedChannel != null) {
                    stoppedChannel.send("sharingStopped", null);
                }
            }
            this.service.stopSelf();
        }
    }
}
