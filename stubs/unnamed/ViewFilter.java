// Stand-in for the Flutter embedding's ViewUtils.ViewVisitor (hasChildViewOfType's test for each view).
package unnamed;

import android.view.View;

public interface ViewFilter {
    boolean matches(View view);
}
