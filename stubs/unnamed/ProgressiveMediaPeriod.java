// Stand-in for Media3's ProgressiveMediaPeriod: the state the source reads and clears when releasing it
// (M prepared, J sample queues, A loader, F handler, G callback, e0 released).
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public class ProgressiveMediaPeriod implements MediaPeriod {
    public static final Object f0 = new Object();
    public final Uri uri;
    public final DataSource dataSource;
    public final SinglePeriodMediaSource listener;
    public final long startPositionUs;
    public boolean M;
    public SampleQueue[] J = new SampleQueue[0];
    public final Loader A = new Loader();
    public final Handler F;
    public Object G;
    public boolean e0;

    public ProgressiveMediaPeriod(Uri uri, DataSource dataSource, Allocator extractorFactory, DrmSessionManager drmSessionManager,
            MediaSourceEventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            MediaSourceEventDispatcher mediaSourceEventDispatcher, SinglePeriodMediaSource listener, Allocator allocator,
            Format singleTrackFormat, long startPositionUs, Object customCacheKey) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.listener = listener;
        this.startPositionUs = startPositionUs;
        Looper looper = Looper.myLooper();
        this.F = new Handler(looper != null ? looper : Looper.getMainLooper());
    }
}
