// Stand-in for Flutter's FlutterSurfaceView. Robolectric's SurfaceView holder has no
// surface, so this one plays the window's part: while the view is attached its holder hands out a surface, which
// keeps the frame rate last asked of it (frameRate, 0 when cleared) as the display compositor would receive it.
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import org.robolectric.shadows.ShadowSurfaceView;

public class FlutterSurfaceView extends SurfaceView {
    public float frameRate;
    private Surface surface;
    private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    public FlutterSurfaceView(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        surface = new Surface(new SurfaceTexture(0)) {
            @Override
            public void setFrameRate(float rate, int compatibility, int strategy) {
                super.setFrameRate(rate, compatibility, strategy);
                frameRate = rate;
            }

            @Override
            public void clearFrameRate() {
                super.clearFrameRate();
                frameRate = 0;
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        surface.release();
        surface = null;
    }

    @Override
    public SurfaceHolder getHolder() {
        return holder;
    }
}
