/*
 * Gathers crash reports for a method channel from two sources: JSON files of Java crashes and, on
 * API 30 and above, the system's record of past process exits (ANRs and native crashes). The
 * constructor registers the channel, stores an exit watermark on first use, and installs a default
 * uncaught-exception handler once per process. loadCrashReports() reads and deletes the crash
 * files and reads exit records newer than the watermark, then advances the watermark. It returns
 * at most 20 reports, and only those after both the enable time and a 7-day cutoff. The shared
 * preferences keys "enabled", "enabled_since_ms" and "exit_watermark_ms" hold the state shared
 * between calls.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeCrashCollector {
    /**
     * Serves as the monitor for the once-per-process handler installation in the constructor.
     */
    public static final KeyedLock LOCK = new KeyedLock(18);
    /**
     * Static and checked under LOCK, so a second collector in the same process does not wrap the
     * handler again.
     */
    public static volatile boolean handlerInstalled;
    public final Context context;
    public final MethodChannel channel;
    public final SharedPreferences prefs;
    public final File reportDir;

    public NativeCrashCollector(Context context, BinaryMessenger messenger) {
        this.context = context;
        this.channel = new MethodChannel(messenger, "otar/crash_native");
        SharedPreferences prefs = context.getSharedPreferences("otterbeam_crash_native", 0);
        this.prefs = prefs;
        this.reportDir = CrashFileStore.dir(context);
        // On first use the watermark is set to the current time, so exits recorded before the
        // collector existed are never reported; the watermark_ms key is removed at the same time.
        if (!prefs.contains("exit_watermark_ms")) {
            prefs.edit().putLong("exit_watermark_ms", System.currentTimeMillis()).remove("watermark_ms").apply();
        }

        Context applicationContext = context.getApplicationContext();
        // The default crash handler is installed only once per process.
        synchronized (LOCK) {
            if (!handlerInstalled) {
                handlerInstalled = true;
                // The previous default handler is passed to CrashExceptionHandler before it
                // replaces the default.
                Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new CrashExceptionHandler(applicationContext, previousHandler));
            }
        }

        // Calls arriving on the channel go to a PayloadHandler that holds this collector.
        this.channel.setMethodCallHandler(new PayloadHandler(10, this));
    }

    /**
     * Returns maps whose keys are kind, fatal, error_type and timestamp_ms, plus message and
     * java_frames for Java crashes and java_frames for ANRs. Stored crash files are listed first
     * and exit records after them. It returns an empty list when reporting is disabled or
     * enabled_since_ms was never stored.
     */
    public final List loadCrashReports() {
        SharedPreferences prefs = this.prefs;
        List emptyList = CollectionsKt.emptyList();
        if (prefs.getBoolean("enabled", true) && prefs.contains("enabled_since_ms")) {
            long enabledSinceMs = prefs.getLong("enabled_since_ms", Long.MAX_VALUE);
            long maxAgeMs = 604800000;
            // Only reports from the last 7 days and from after reporting was enabled are kept.
            long userCutoffMs = Math.max(enabledSinceMs, System.currentTimeMillis() - maxAgeMs);
            ArrayList reports = new ArrayList();
            Context context = this.context;
            for (File file : (List<File>) KeyedLock.listCrashFiles(context)) {
                // At most 20 files are read per call; files beyond that stay on disk for a later
                // call.
                if (reports.size() >= 20) {
                    break;
                }
                Map map = null;
                try {
                    // A missing java_frames array becomes an empty list, and missing error_type or
                    // message get defaults, but getLong throws when timestamp_ms is absent or not
                    // a number.
                    JSONObject json = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
                    JSONArray frameArray = json.optJSONArray("java_frames");
                    if (frameArray == null) {
                        frameArray = new JSONArray();
                    }
                    Pair[] entries = new Pair[6];
                    entries[0] = new Pair("kind", "java_crash");
                    entries[1] = new Pair("fatal", Boolean.TRUE);
                    entries[2] = new Pair("error_type", json.optString("error_type", "Throwable"));
                    entries[3] = new Pair("message", json.optString("message", ""));
                    int length = frameArray.length();
                    ArrayList javaFrames = new ArrayList(length);
                    for (int i = 0; i < length; i++) {
                        javaFrames.add(frameArray.optString(i));
                    }
                    entries[4] = new Pair("java_frames", javaFrames);
                    Long timestampMs = json.getLong("timestamp_ms");
                    entries[5] = new Pair("timestamp_ms", timestampMs);
                    map = MapsKt.mapOf(entries);
                } catch (Throwable ignored) {
                    // A file that cannot be read or parsed is deleted, so it is not retried on
                    // every call.
                    file.delete();
                }
                if (map != null) {
                    Object timestamp = map.get("timestamp_ms");
                    Objects.requireNonNull(timestamp);
                    if ((Long) timestamp >= userCutoffMs) {
                        reports.add(map);
                    }
                    // Parsed files are deleted whether or not they pass the cutoff, so a report is
                    // returned at most once.
                    file.delete();
                }
            }
            // getHistoricalProcessExitReasons is only available from API 30.
            if (Build.VERSION.SDK_INT >= 30) {
                long anrWatermarkMs = prefs.getLong("exit_watermark_ms", 0L);
                Object systemService = context.getSystemService("activity");
                ActivityManager activityManager = null;
                if (systemService instanceof ActivityManager) {
                    activityManager = (ActivityManager) systemService;
                }
                Collection exitReports = emptyList;
                if (activityManager != null) {
                    List<ApplicationExitInfo> historicalProcessExitReasons;
                    try {
                        // Asks for up to 16 exit records of this package, with pid 0 meaning any
                        // process; a failure is treated as no records.
                        historicalProcessExitReasons = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 16);
                    } catch (Throwable ignored) {
                        historicalProcessExitReasons = null;
                    }
                    if (historicalProcessExitReasons != null) {
                        ArrayList exitList = new ArrayList();
                        Long latestTimestamp = null;
                        for (ApplicationExitInfo applicationExitInfo : historicalProcessExitReasons) {
                            Long timeStamp = applicationExitInfo.getTimestamp();
                            // The newest timestamp becomes the new watermark. Example: with a
                            // watermark of 1000 and exits at 900, 1500 and 1200, the watermark
                            // moves to 1500, while 1500 and 1200 are still checked below against
                            // the old value.
                            if (latestTimestamp == null || latestTimestamp.compareTo(timeStamp) < 0) {
                                latestTimestamp = timeStamp;
                            }
                        }
                        long newWatermarkMs = latestTimestamp != null ? latestTimestamp : anrWatermarkMs;
                        if (newWatermarkMs > anrWatermarkMs) {
                            prefs.edit().putLong("exit_watermark_ms", newWatermarkMs).apply();
                        }
                        for (ApplicationExitInfo exitInfo : historicalProcessExitReasons) {
                            int reason = exitInfo.getReason();
                            // Only exits strictly after the old watermark and at or after the
                            // cutoff are reported; exits with other reasons are skipped.
                            if (exitInfo.getTimestamp() > anrWatermarkMs && exitInfo.getTimestamp() >= userCutoffMs) {
                                // Reason 6 is reported as kind anr; reason 5 below as
                                // native_crash.
                                if (reason == 6) {
                                    Pair[] anrEntries = new Pair[5];
                                    anrEntries[0] = new Pair("kind", "anr");
                                    anrEntries[1] = new Pair("fatal", Boolean.TRUE);
                                    anrEntries[2] = new Pair("error_type", "ANR");
                                    List frames = new ArrayList();
                                    // Collects the main thread's frames from the trace; read errors are ignored.
                                    try {
                                        InputStream traceInputStream = exitInfo.getTraceInputStream();
                                        if (traceInputStream != null) {
                                            Closeable bufferedReader = new BufferedReader(new InputStreamReader(traceInputStream, Charsets.UTF_8), 8192);
                                            try {
                                                boolean inMainThread = false;
                                                // The main thread's section starts at a line
                                                // beginning with "main" in quotes and ends at the
                                                // first blank line. Its "at " lines are kept as they
                                                // are, its "native: " lines without that prefix, and
                                                // collection stops after 40 frames.
                                                Iterator lines = SequencesKt.constrainOnce(TextStreamsKt.lineSequence((BufferedReader) bufferedReader)).iterator();
                                                while (lines.hasNext()) {
                                                    String str = (String) lines.next();
                                                    if (StringsKt.startsWith(str, "\"main\"", false)) {
                                                        inMainThread = true;
                                                    } else if (inMainThread) {
                                                        if (StringsKt.isBlank(str)) {
                                                            break;
                                                        }
                                                        String trimmed = StringsKt.trim((CharSequence) str).toString();
                                                        if (StringsKt.startsWith(trimmed, "at ", false)) {
                                                            frames.add(trimmed);
                                                        } else {
                                                            if (trimmed.startsWith("native: ")) {
                                                                trimmed = trimmed.startsWith("native: ") ? trimmed.substring(8) : trimmed;
                                                                frames.add(trimmed);
                                                            }
                                                        }
                                                        if (frames.size() >= 40) {
                                                            break;
                                                        }
                                                    }
                                                }
                                            } catch (Throwable error) {
                                                // The reader is closed and the error rethrown; the
                                                // outer catch swallows it, and the frames gathered
                                                // so far are still used.
                                                CloseableKt.closeFinally(bufferedReader, error);
                                                throw error;
                                            }
                                            bufferedReader.close();
                                        }
                                    } catch (Throwable ignored) {
                                    }
                                    anrEntries[3] = new Pair("java_frames", frames);
                                    anrEntries[4] = new Pair("timestamp_ms", exitInfo.getTimestamp());
                                    exitList.add(MapsKt.mapOf(anrEntries));
                                } else {
                                    if (reason == 5) {
                                        Pair[] nativeEntries = new Pair[4];
                                        nativeEntries[0] = new Pair("kind", "native_crash");
                                        nativeEntries[1] = new Pair("fatal", Boolean.TRUE);
                                        int status = exitInfo.getStatus();
                                        String signalName = "NativeCrash";
                                        // Status 11 becomes SIGSEGV, 31 SIGSYS, and 4 to 8 the
                                        // names listed; any other positive status gives SIG plus
                                        // the number, for example 9 gives SIG9, and zero or
                                        // negative keeps NativeCrash.
                                        if (status != 11) {
                                            if (status != 31) {
                                                switch (status) {
                                                    case 4:
                                                        signalName = "SIGILL";
                                                        break;
                                                    case 5:
                                                        signalName = "SIGTRAP";
                                                        break;
                                                    case 6:
                                                        signalName = "SIGABRT";
                                                        break;
                                                    case 7:
                                                        signalName = "SIGBUS";
                                                        break;
                                                    case 8:
                                                        signalName = "SIGFPE";
                                                        break;
                                                    default:
                                                        if (status > 0) {
                                                            signalName = "SIG";
                                                            String full = signalName + status;
                                                            signalName = full;
                                                        }
                                                        break;
                                                }
                                            } else {
                                                signalName = "SIGSYS";
                                            }
                                        } else {
                                            signalName = "SIGSEGV";
                                        }
                                        nativeEntries[2] = new Pair("error_type", signalName);
                                        nativeEntries[3] = new Pair("timestamp_ms", exitInfo.getTimestamp());
                                        exitList.add(MapsKt.mapOf(nativeEntries));
                                    }
                                }
                            }
                        }
                        exitReports = exitList;
                    }
                }
                // Exit reports are appended after the file reports, so when the total passes 20
                // the file reports are kept first.
                reports.addAll(exitReports);
            }
            // Caps the combined list at 20, for example 15 file reports and 10 exit reports return
            // all 15 and the first 5 exit reports.
            return CollectionsKt.take(reports, 20);
        }
        return emptyList;
    }
}
