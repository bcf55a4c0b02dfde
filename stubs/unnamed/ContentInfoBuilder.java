// Stand-in for AndroidX core's ContentInfoCompat.BuilderCompat, under its app-given name.
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
    void setLink(Uri linkUri);

    void setExtras(Bundle extras);

    // A platform ContentInfo (API 31+) or a ContentInfoBuilderCompat holding the payload.
    Object build();
}
