// Stand-in for an ActivityAware Flutter plugin under its obfuscated name; the engine stand-in registers it.
package unnamed;

public class s01 implements xn0 {
    public boolean attachedToActivity = true;

    public void onDetachedFromActivity() {
        attachedToActivity = false;
    }
}
