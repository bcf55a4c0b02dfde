// Stand-in for AndroidX core's ContentInfoCompat.BuilderCompatImpl (below API 31), under its app-given name; build() gives the payload itself.
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class ContentInfoBuilderCompat implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    public Uri link;
    public Bundle extras;

    @Override
    public void setLink(Uri linkUri) {
        this.link = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
