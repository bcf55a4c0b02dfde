// Stand-in for androidx.appcompat.widget.ContentFrameLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Only a plain FrameLayout; the AndroidX class adds its own measuring and decor padding.
 */
public class ContentFrameLayout extends FrameLayout {
    public ContentFrameLayout(Context context) {
        super(context);
    }
}
