package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that forwards a click as an accessibility action on host.a.
 */
public final class AccessibilityClickSpan extends ClickableSpan {
    public final int spanId;
  public final y1 host;
  public final int action;

    public AccessibilityClickSpan(int spanId, y1 host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        // The span id goes in the arguments so the action can tell which span was clicked.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.a.performAction(action, arguments);
    }
}
