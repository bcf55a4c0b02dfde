// Stand-in for Flutter's FlutterRenderer under its readable name; the same class as e.
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer extends e {
}
