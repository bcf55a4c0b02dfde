/*
 * Turns a tap on a text span into an accessibility action: onClick puts spanId into a fresh Bundle
 * under ACCESSIBILITY_CLICKABLE_SPAN_ID and asks host.info to perform the stored action with those
 * arguments.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span that forwards a click as an accessibility action on host.info.
 */
public final class AccessibilityClickSpan extends ClickableSpan {
    public final int spanId;
  public final AccessibilityNodeInfoCompat host;
  public final int action;

    public AccessibilityClickSpan(int spanId, AccessibilityNodeInfoCompat host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.info.performAction(action, arguments);
    }
}
