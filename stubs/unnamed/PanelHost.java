// Stand-in for AppCompat's AppCompatDelegateImpl panel handling: per-feature panel states, Back closes the open panel.
package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

public class PanelHost {
    public final WindowManager windowManager;
    public final SparseArray<PanelState> panels = new SparseArray<>();

    public PanelHost(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public static final class PanelState {
        public final int featureId;
        public boolean isOpen;
        public View decorView;
        public MenuModel menu;

        PanelState(int featureId) {
            this.featureId = featureId;
        }
    }

    /**
     * Only a Back release is handled here, whereas AppCompat also handles the Menu key and, with
     * no panel open, tries its own back handling.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            PanelState st = getPanelState(0);
            if (st.isOpen) {
                closePanel(st, true);
                return true;
            }
        }
        return false;
    }

    public PanelState getPanelState(int featureId) {
        PanelState st = panels.get(featureId);
        if (st == null) panels.put(featureId, st = new PanelState(featureId));
        return st;
    }

    public void closePanel(PanelState st, boolean doCallback) {
        if (st.isOpen && st.decorView != null && st.decorView.isAttachedToWindow()) windowManager.removeView(st.decorView);
        st.isOpen = false;
        if (doCallback && st.menu != null) st.menu.close(true);
    }
}
