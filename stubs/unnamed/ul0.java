// Stand-in for Flutter's FlutterEngine under its obfuscated name: b the renderer, c the Dart executor with its
// messenger, d the plugin registry (b its map, h(Class) removes a plugin).
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import java.util.HashMap;

public class ul0 {
    public final FlutterRenderer b = new FlutterRenderer();
    public final DartExecutor c = new DartExecutor();
    public final Plugins d = new Plugins();

    public static final class Plugins {
        public final HashMap<Class, xn0> b = new HashMap<>();

        public final void a(xn0 plugin) {
            b.put(plugin.getClass(), plugin);
        }

        public final void h(Class type) {
            b.remove(type);
        }
    }
}
