// Stand-in for AppCompat's MenuItemImpl: one menu entry (title, visibility, its action or submenu).
package unnamed;

public class MenuItemModel {
    public final CharSequence title;
    public boolean visible = true;
    public Runnable action;
    public SubMenuModel subMenu;

    public MenuItemModel(CharSequence title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return String.valueOf(title);
    }
}
