// Stand-in for Flutter's TextureRegistry under the name TextureVideoDecoder uses; the same type as io.flutter.view's.
package unnamed;

public interface TextureRegistry extends io.flutter.view.TextureRegistry {
}
