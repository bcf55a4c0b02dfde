// Stand-in for Flutter's FlutterRenderer under its obfuscated name: e() creates a SurfaceTexture entry.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import io.flutter.view.TextureRegistry;
import java.util.concurrent.atomic.AtomicLong;

public class e implements unnamed.TextureRegistry {
    private final AtomicLong nextId = new AtomicLong();

    public final unnamed.SurfaceTextureRegistryEntry e() {
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.detachFromGLContext();
        return new unnamed.SurfaceTextureRegistryEntry(nextId.getAndIncrement(), new SurfaceTextureWrapper(texture));
    }
}
