// Stand-in for shared_preferences_android's SharedPreferences backend: picks the preferences file the options name.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

public class ShareInboxBridge {
    public final Context context;

    public ShareInboxBridge(Context context) {
        this.context = context;
    }

    // No options or no file name means the app's default preferences.
    public SharedPreferences getSharedPreferences(SharedPreferencesPigeonOptions options) {
        String fileName = options == null ? null : options.fileName;
        return fileName == null ? PreferenceManager.getDefaultSharedPreferences(this.context) : this.context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
