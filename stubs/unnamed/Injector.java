// Stand-in for FlutterInjector: holds the one FlutterLoader (EngineLoader).
package unnamed;

public final class Injector {
    private static Injector instance;
    public final Object loader = new EngineLoader();

    public static synchronized Injector instance() {
        if (instance == null) {
            instance = new Injector();
        }
        return instance;
    }
}
