// Stand-in for AndroidX core's InputContentInfoCompat, under its app-given name.
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class InputContent {
    public final Object impl;

    public InputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.impl = new InputContentImpl(new InputContentInfo(contentUri, description, linkUri));
    }
}
