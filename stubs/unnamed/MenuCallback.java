// Stand-in for AppCompat's MenuPresenter.Callback.
package unnamed;

public interface MenuCallback {
    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuModel subMenu);
}
