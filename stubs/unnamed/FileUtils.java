// Stand-in for kotlin.io's File.readText() (UTF-8) under an R8 holder name.
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileUtils {
    public static String read(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}
