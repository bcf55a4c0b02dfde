// Stand-in for kotlin.io's File.deleteRecursively and File.writeText (UTF-8), under an R8 holder name.
package unnamed;

import java.io.File;

public final class FileHelpers {
    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }

    public static void writeText(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}
