/*
 * Forwards each system UI visibility change by posting a task that carries the new flags and code
 * 3 to the view's queue, so the change is handled later on the UI thread.
 */
package unnamed;

import android.view.View;

public final class SystemUiVisibilityListener
implements View.OnSystemUiVisibilityChangeListener {
    public final View view;
    public final SystemUiHost host;

    public SystemUiVisibilityListener(SystemUiHost host, View view) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        View view = this.view;
        VisibilityTask task = new VisibilityTask(visibility, 3, this);
        view.post(task);
    }
}
