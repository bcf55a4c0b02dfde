// Stand-in for Media3's VideoFrameReleaseHelper.Api30.setSurfaceFrameRate.
package unnamed;

import android.util.Log;
import android.view.Surface;

public final class SurfaceCompat {
    private SurfaceCompat() {
    }

    public static void setFrameRate(Surface surface, float frameRate) {
        int compatibility = frameRate == 0f ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;
        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            Log.e("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
