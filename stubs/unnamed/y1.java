// Stand-in for androidx.core AccessibilityNodeInfoCompat under its obfuscated name: a = the platform node.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class y1 {
    public final AccessibilityNodeInfo a;

    public y1(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
