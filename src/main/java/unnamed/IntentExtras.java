package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** The typed STREAM getters of API 33 and later, which drop anything that is not a Uri. */
public final class IntentExtras {
    public static Object getStreamUri(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }

    public static ArrayList getStreamUris(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
