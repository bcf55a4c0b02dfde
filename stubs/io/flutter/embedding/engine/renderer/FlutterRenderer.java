// Stand-in for Flutter's FlutterRenderer: createSurfaceTexture() creates a SurfaceTexture entry.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import java.util.concurrent.atomic.AtomicLong;

public class FlutterRenderer implements unnamed.TextureRegistry {
    private final AtomicLong nextId = new AtomicLong();

    public final unnamed.SurfaceTextureRegistryEntry createSurfaceTexture() {
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.detachFromGLContext();
        // No texture is registered with a Flutter engine here, unlike Flutter's renderer.
        return new unnamed.SurfaceTextureRegistryEntry(nextId.getAndIncrement(), new SurfaceTextureWrapper(texture));
    }
}
