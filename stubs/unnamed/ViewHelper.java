// Stand-in for AndroidX core's ViewCompat.performReceiveContent, under its app-given name.
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.ContentInfo;

public final class ViewHelper {
    private ViewHelper() {
    }

    /** Returns the part of the payload the view did not consume, or null when it took everything. */
    public static Object receiveContent(EditorView view, Object payload) {
        if (Build.VERSION.SDK_INT >= 31 && payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        // Below API 31 the text view behaviour inserts each item's text at the selection.
        ClipData clip = ((ContentInfoBuilderCompat) payload).clip;
        Editable text = view.getEditableText();
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence item = clip.getItemAt(i).coerceToText(view.getContext());
            int start = Math.max(0, Selection.getSelectionStart(text));
            int end = Math.max(0, Selection.getSelectionEnd(text));
            text.replace(Math.min(start, end), Math.max(start, end), item);
        }
        return null;
    }
}
