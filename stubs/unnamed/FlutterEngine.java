// Stand-in for Flutter's FlutterEngine: its renderer, its Dart executor (also the messenger) and its plugin registry.
package unnamed;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import java.util.HashMap;

public class FlutterEngine {
    private final FlutterRenderer renderer = new FlutterRenderer();
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins = new PluginRegistry();

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** The engine's plugins, each under its class. */
    public static final class PluginRegistry {
        public final HashMap<Class, FlutterPlugin> plugins = new HashMap<>();

        public final void add(FlutterPlugin plugin) {
            plugins.put(plugin.getClass(), plugin);
        }

        public final void remove(Class type) {
            plugins.remove(type);
        }
    }
}
