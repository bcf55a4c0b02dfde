// Stand-in for AppCompat's Toolbar.ExpandedActionViewMenuPresenter: currentExpandedItem = the expanded item.
package unnamed;

public class ExpandedActionViewMenuPresenter {
    public MenuItemImpl currentExpandedItem;
}
