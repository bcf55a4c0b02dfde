// Stand-in for Flutter's FlutterRenderer.SurfaceTextureRegistryEntry.
package unnamed;

import android.graphics.SurfaceTexture;
import io.flutter.embedding.engine.renderer.SurfaceTextureWrapper;
import io.flutter.view.TextureRegistry;

public class SurfaceTextureRegistryEntry implements TextureRegistry.SurfaceTextureEntry {
    public final long id;
    public final SurfaceTextureWrapper textureWrapper;
    public boolean released;

    public SurfaceTextureRegistryEntry(long id, SurfaceTextureWrapper textureWrapper) {
        this.id = id;
        this.textureWrapper = textureWrapper;
    }

    public long id() {
        return id;
    }

    public SurfaceTexture surfaceTexture() {
        return textureWrapper.surfaceTexture();
    }

    /**
     * Only releases the texture; Flutter's entry also unregisters the id with the engine.
     */
    public void release() {
        if (!released) {
            released = true;
            textureWrapper.surfaceTexture().release();
        }
    }
}
