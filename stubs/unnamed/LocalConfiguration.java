// Stand-in for Media3's MediaItem.LocalConfiguration: a uri, f imageDurationMs.
package unnamed;

import android.net.Uri;

public final class LocalConfiguration {
    public final Uri a;
    public final long f;

    public LocalConfiguration(Uri uri, long imageDurationMs) {
        this.a = uri;
        this.f = imageDurationMs;
    }
}
