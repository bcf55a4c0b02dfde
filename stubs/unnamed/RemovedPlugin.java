// Stand-in for a Flutter plugin that the app removes from the engine.
package unnamed;

public class RemovedPlugin implements FlutterPlugin {
}
