// Stand-in for AppCompat's Toolbar.ExpandedActionViewMenuPresenter under its obfuscated name: q = the expanded item.
package unnamed;

public class ip2 {
    public oh1 q;
}
