// Stand-in for AppCompat's MenuDialogHelper: owns a submenu's dialog and its click, key and dismiss handling.
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class SubMenuDialogHelper implements MenuCallback, DialogInterface.OnClickListener,
        DialogInterface.OnKeyListener, DialogInterface.OnDismissListener {
    public MenuModel menu;
    public OverflowMenuPresenter presenter;
    public Dialog dialog;

    @Override
    public void onClick(DialogInterface d, int which) {
        menu.performItemAction(presenter.adapter.getItem(which), null, 0);
    }

    @Override
    public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
        // Unlike AppCompat, no ACTION_DOWN tracking is needed and other keys are not tried as menu
        // shortcuts.
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
            menu.close(true);
            d.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        presenter.onMenuClosed(menu, true);
    }

    @Override
    public void onMenuClosed(MenuModel closed, boolean allMenusAreClosing) {
        if ((allMenusAreClosing || closed == menu) && dialog != null) dialog.dismiss();
    }

    @Override
    public boolean onSubMenuOpened(MenuModel subMenu) {
        return false;
    }
}
