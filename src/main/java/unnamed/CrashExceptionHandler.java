/*
 * Saves an uncaught exception as a JSON crash report before normal crash handling goes on.
 * uncaughtException checks the user's setting, and write builds the report from the error's class,
 * message and stack and stores it in CrashFileStore's directory. The previous handler is then
 * called whether or not the write succeeded.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Writes an uncaught exception as a crash file NativeCrashCollector reports later, then hands it
 * on to the handler that was installed before.
 */
public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler previous;

    public CrashExceptionHandler(Context context, Thread.UncaughtExceptionHandler previous) {
        this.context = context;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Nothing is kept while the user has crash reports turned off.
        try {
            // The setting defaults to true, so reports are written until the user turns them off.
            // Any failure reading it or writing the file is swallowed, so the crash still reaches
            // the previous handler.
            if (context.getSharedPreferences("otterbeam_crash_native", 0).getBoolean("enabled", true)) {
                write(error);
            }
        } catch (Throwable ignored) {
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    void write(Throwable error) throws Exception {
        JSONArray frames = new JSONArray();
        StackTraceElement[] trace = error.getStackTrace();
        // At most 64 frames are kept; a deeper trace, such as a stack overflow, is cut to its top
        // 64.
        for (int i = 0; i < trace.length && i < 64; i++) {
            frames.put("at " + trace[i]);
        }
        long now = System.currentTimeMillis();
        String message = error.getMessage();
        // A null message is stored as an empty string, and a longer one is cut to its first 1000
        // characters.
        JSONObject json = new JSONObject().put("error_type", error.getClass().getSimpleName())
                .put("message", message == null ? "" : StringsKt.take(message, 1000))
                .put("java_frames", frames).put("timestamp_ms", now);
        File dir = CrashFileStore.dir(context);
        dir.mkdirs();
        // Naming the file crash_<timestamp>.json lets CrashFileStore.listFiles find it by prefix
        // and suffix.
        FilesKt.writeText(new File(dir, "crash_" + now + ".json"), json.toString(), Charsets.UTF_8);
    }
}
