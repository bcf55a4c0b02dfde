// Stand-in for AppCompat's ActionMode.
package unnamed;

public abstract class ActionMode {
    public abstract void finish();
}
