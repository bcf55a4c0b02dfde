// Stand-in for an R8 holder of static methods from several libraries: d0 is Flutter's
// GeneratedPluginRegister.registerGeneratedPlugins, h and v are Media3's Assertions.checkState.
package unnamed;

public final class wc3 {
    private wc3() {
    }

    /** Registers the generated plugins: here the plugin stand-ins the app looks up. */
    public static void d0(FlutterEngine engine) {
        engine.getPlugins().add(new ActivityAwarePlugin());
        engine.getPlugins().add(new RemovedPlugin());
    }

    public static void h(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void v(boolean expression) {
        h(expression);
    }
}
