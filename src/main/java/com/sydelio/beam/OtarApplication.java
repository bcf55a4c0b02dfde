/*
 * Checks at startup whether either of two fixed PowerVR Vulkan driver paths exists on the device.
 * If one does, it initializes the injected engine loader with Impeller turned off and logs which
 * renderer was chosen. The static initializer fills the path list before onCreate can run, so
 * onCreate always sees the list.
 */
package com.sydelio.beam;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.util.List;

import unnamed.EngineLoader;
import unnamed.Injector;
import unnamed.ListsKt;

public final class OtarApplication extends Application {
  public static final List powervrDriverPaths;

  // Switches the renderer off Impeller when a PowerVR Vulkan driver is present.
  @Override
  public final void onCreate() {
    super.onCreate();
    List targetList = powervrDriverPaths;
    boolean hasPowerVR;
    if (targetList != null && targetList.isEmpty()) {
      hasPowerVR = false;
    } else {
      hasPowerVR = false;
      for (Object obj : targetList) {
        if (new File((String) obj).exists()) {
          hasPowerVR = true;
          break;
        }
      }
    }

    if (hasPowerVR) {
      // Any Throwable from the loader is caught and only logged by its class name, so a failed
      // override never stops the application from starting.
      try {
        EngineLoader renderer = (EngineLoader) Injector.instance().loader;
        renderer.startInitialization(this);
        renderer.ensureInitialized(this, new String[]{"--enable-impeller=false"});
        Log.i("OtarRenderer", "renderer=skia reason=powervr_vulkan");
      } catch (Throwable throwable) {
        Log.w("OtarRenderer", "renderer override failed error=".concat(throwable.getClass().getSimpleName()));
      }
    }
  }

  static {
    powervrDriverPaths =
        ListsKt.listOf(new String[]{"/vendor/lib64/hw/vulkan.powervr.so", "/vendor/lib/hw/vulkan.powervr.so"});
  }
}
