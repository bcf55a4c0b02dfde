// Stand-in for an ActivityAware Flutter plugin; the engine stand-in registers it.
package unnamed;

public class ActivityAwarePlugin implements FlutterPlugin {
    public boolean attachedToActivity = true;

    public void onDetachedFromActivity() {
        attachedToActivity = false;
    }
}
