// Stand-in for Flutter's FlutterRenderer.SurfaceTextureRegistryEntry under its obfuscated name.
package unnamed;

import android.graphics.SurfaceTexture;
import io.flutter.embedding.engine.renderer.SurfaceTextureWrapper;
import io.flutter.view.TextureRegistry;

public class bo0 implements TextureRegistry.SurfaceTextureEntry {
    public final long id;
    public final SurfaceTextureWrapper textureWrapper;
    public boolean released;

    public bo0(long id, SurfaceTextureWrapper textureWrapper) {
        this.id = id;
        this.textureWrapper = textureWrapper;
    }

    public long id() {
        return id;
    }

    public SurfaceTexture surfaceTexture() {
        return textureWrapper.surfaceTexture();
    }

    public void release() {
        if (!released) {
            released = true;
            textureWrapper.surfaceTexture().release();
        }
    }
}
