// Stand-in for Flutter's FlutterSurfaceView under its obfuscated name.
package unnamed;

import android.content.Context;
import android.view.SurfaceView;

public class uo0 extends SurfaceView {
    public uo0(Context context) {
        super(context);
    }
}
