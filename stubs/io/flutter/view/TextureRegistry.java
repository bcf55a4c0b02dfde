// Stand-in for Flutter's TextureRegistry (io.flutter.view).
package io.flutter.view;

import android.graphics.SurfaceTexture;

/**
 * Declares no registry methods, unlike Flutter's TextureRegistry.
 */
public interface TextureRegistry {
    interface SurfaceTextureEntry {
        long id();

        SurfaceTexture surfaceTexture();

        void release();
    }
}
