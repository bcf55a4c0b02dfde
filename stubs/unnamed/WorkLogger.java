// Stand-in for WorkManager's Logger (androidx.work): "WM-" plus the tag cut to 20 characters.
package unnamed;

public final class WorkLogger {
    public static String tagWithPrefix(String tag) {
        return "WM-" + (tag.length() >= 20 ? tag.substring(0, 20) : tag);
    }
}
