// Stand-in for Flutter's MethodChannel.Result under another name; the engine's reply implements every name.
package unnamed;

public interface MethodResultWrapper extends MethodResult {
}
