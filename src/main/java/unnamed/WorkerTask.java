package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies the URIs a pick returned into the cache off the main thread, then answers the pick on the
 * main thread through DispatchTask kind 3 with [{path, name, mime}]. A URI that cannot be read or
 * copied is left out.
 */
public final class WorkerTask implements Runnable {
    public final FilePicker picker;
    public final List uris;
    public final MethodChannel.Result result;

    public WorkerTask(FilePicker picker, List uris, MethodChannel.Result result, int kind) {
        this.picker = picker;
        this.uris = uris;
        this.result = result;
    }

    @Override
    public final void run() {
        ArrayList picked = new ArrayList();
        ArrayList copies = new ArrayList();
        for (Object item : uris) {
            if (!(item instanceof Uri) || !UriPermissions.canRead(picker.activity, (Uri) item)) {
                continue;
            }
            Uri uri = (Uri) item;
            try {
                File file = UriPermissions.copyToCache(picker.activity, uri, copies);
                String mime = picker.activity.getContentResolver().getType(uri);
                Map entry = new HashMap();
                entry.put("path", file.getAbsolutePath());
                entry.put("name", file.getName());
                entry.put("mime", mime != null ? mime : "application/octet-stream");
                picked.add(entry);
            } catch (Exception ignored) {
            }
        }
        new Handler(Looper.getMainLooper()).post(new DispatchTask(picker, result, picked, copies, 3));
    }
}
