// Stand-in for kotlin.io's File.readText (UTF-8), under an R8 holder name.
package unnamed;

import java.io.File;

public final class dj0 {
    public static String V(File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }
}
