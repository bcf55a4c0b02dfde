// Stand-in for Flutter's FlutterPlugin (the type of the engine's plugin map values).
package unnamed;

public interface FlutterPlugin {
}
