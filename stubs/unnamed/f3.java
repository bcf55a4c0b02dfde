// Stand-in for AppCompat's ActionMode under its obfuscated name: c() = finish().
package unnamed;

public abstract class f3 {
    public abstract void c();
}
