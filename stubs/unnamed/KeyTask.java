// Stand-in for Firebase's DefaultHeartBeatController lambdas (R8-merged): kind 0 = getHeartBeatsHeader (the stored
// heart beats as base64(gzip(JSON)), then cleared), kind 1 = registerHeartBeat (today under the user agent).
package unnamed;

import android.util.Base64;
import android.util.Base64OutputStream;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

public final class KeyTask implements Callable {
    public final KeySyncManager owner;
    public final int kind;

    public KeyTask(KeySyncManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        HeartBeatStore store = (HeartBeatStore) owner.database.get();
        if (kind == 0) {
            JSONObject output = new JSONObject();
            synchronized (owner) {
                output.put("heartbeats", store.takeAll());
            }
            output.put("version", "2");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (Base64OutputStream base64 = new Base64OutputStream(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
                 GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
                gzip.write(output.toString().getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toString("UTF-8");
        }
        synchronized (owner) {
            store.storeHeartBeat(System.currentTimeMillis(), owner.clock.getUserAgent());
        }
        return null;
    }
}
