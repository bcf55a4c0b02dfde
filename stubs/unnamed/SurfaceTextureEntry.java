// Stand-in for Flutter's SurfaceTextureRegistryEntry under its readable name; the same class as bo0.
package unnamed;

import io.flutter.embedding.engine.renderer.SurfaceTextureWrapper;

public class SurfaceTextureEntry extends bo0 {
    public SurfaceTextureEntry(long id, SurfaceTextureWrapper textureWrapper) {
        super(id, textureWrapper);
    }
}
