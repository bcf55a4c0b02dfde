// Stand-in for Flutter's FlutterPlugin under its obfuscated name (the type of the engine's plugin map values).
package unnamed;

public interface xn0 {
}
