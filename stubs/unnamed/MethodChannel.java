// Stand-in for Flutter's MethodChannel under its readable name; the same class as gk1.
package unnamed;

public class MethodChannel extends gk1 {
    public MethodChannel(BinaryMessenger messenger, String name) {
        super((cu0) messenger, name);
    }
}
