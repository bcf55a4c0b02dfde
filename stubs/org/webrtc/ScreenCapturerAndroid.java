// Stand-in for WebRTC's ScreenCapturerAndroid (org.webrtc): it captures the screen through a MediaProjection into
// a virtual display named "WebRTC_ScreenCapture". With no encoder here, the frames land in an ImageReader and are dropped.
package org.webrtc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.Looper;

public class ScreenCapturerAndroid {
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private Context context;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private ImageReader imageReader;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    /**
     * Only the context is kept. WebRTC's initialize also takes a SurfaceTextureHelper and a
     * CapturerObserver, so here no observer hears of starts, stops or frames.
     */
    public synchronized void initialize(Context context) {
        this.context = context;
    }

    public synchronized void startCapture(int width, int height, int ignoredFramerate) {
        MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = manager.getMediaProjection(Activity.RESULT_OK, mediaProjectionPermissionResultData);
        if (mediaProjection == null) {
            throw new IllegalStateException("Screen capture was not granted");
        }
        Handler handler = new Handler(Looper.getMainLooper());
        mediaProjection.registerCallback(mediaProjectionCallback, handler);
        imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        imageReader.setOnImageAvailableListener(reader -> {
            android.media.Image image = reader.acquireLatestImage();
            if (image != null) {
                image.close();
            }
        }, handler);
        // The density here is the device's, where WebRTC's capturer uses a fixed 400 dpi.
        virtualDisplay = mediaProjection.createVirtualDisplay("WebRTC_ScreenCapture", width, height,
                context.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                imageReader.getSurface(), null, null);
    }

    public synchronized void stopCapture() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (mediaProjection != null) {
            mediaProjection.unregisterCallback(mediaProjectionCallback);
            mediaProjection.stop();
            mediaProjection = null;
        }
    }
}
