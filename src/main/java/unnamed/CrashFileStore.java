/*
 * Locates the crash report directory under the app's private files and lists the report files in
 * it by name.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Where Java crash reports are kept: one files/crash_native/crash_*.json each. */
public final class CrashFileStore {
    public static File dir(Context context) {
        return new File(context.getFilesDir(), "crash_native");
    }

    public static Iterable listFiles(File dir) {
        List<File> out = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles returns null when the directory is missing or unreadable; the loop guard turns
        // that into an empty result.
        for (int i = 0; files != null && i < files.length; i++) {
            // Subdirectories and other names are skipped.
            if (files[i].isFile() && files[i].getName().startsWith("crash_") && files[i].getName().endsWith(".json")) {
                out.add(files[i]);
            }
        }
        return out;
    }
}
