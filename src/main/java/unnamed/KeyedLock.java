package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A plain monitor object (R8 merged the lock classes; the int told them apart), and the crash report listing. */
public final class KeyedLock {
    public KeyedLock(int kind) {
    }

    /** The crash files CrashExceptionHandler wrote, newest first. */
    public static List listCrashFiles(Context context) {
        ArrayList<File> files = new ArrayList<>();
        for (Object file : CrashFileStore.listFiles(CrashFileStore.dir(context))) {
            files.add((File) file);
        }
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }
}
