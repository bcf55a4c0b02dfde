// Stand-in for the AndroidX editor view (AppCompatEditText) that receives committed content, under its app-given name.
package unnamed;

import android.content.Context;
import android.widget.EditText;

public class EditorView extends EditText {
    public EditorView(Context context) {
        super(context);
    }
}
