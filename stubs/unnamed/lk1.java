// Stand-in for an R8 holder of Media3 statics: n is MimeTypes.normalizeMimeType.
package unnamed;

import java.util.Locale;

public final class lk1 {
    private lk1() {
    }

    public static String n(String mimeType) {
        if (mimeType == null) return null;
        String lower = mimeType.toLowerCase(Locale.ROOT);
        switch (lower) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return lower;
        }
    }
}
