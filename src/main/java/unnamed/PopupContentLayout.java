/*
 * Content frame for a panel. It offers each key event to its owning PanelHost first, and closes
 * panel 0 when a touch goes down outside its bounds. Background resources are resolved through
 * DrawableLoader rather than by the framework.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class PopupContentLayout extends ContentFrameLayout {
    public final PanelHost owner;


    public PopupContentLayout(PanelHost owner, ThemedContext context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.owner.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if(motionEvent.getAction() == 0) {
            int x = (int)motionEvent.getX();
            int y = (int)motionEvent.getY();
            // A touch down outside the bounds closes the panel.
            if(x < -5 || y < -5 || x > this.getWidth() + 5 || y > this.getHeight() + 5) {
                PanelHost host = this.owner;
                host.closePanel(host.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        Drawable drawable = DrawableLoader.getDrawable(this.getContext(), resId);
        this.setBackgroundDrawable(drawable);
    }
}
