/*
 * Runs key work on the executor. fetchToken and flushKeys each submit a KeyTask, mode 0 for
 * fetching and mode 1 for flushing, after checking ListsKt.isAvailable(context). The database is a
 * LazyDatabase wrapped around a DatabaseFactory built from the context and the path.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class KeySyncManager implements TokenProvider, KeyFlusher {
    public final Executor executor;

    public final Context context;

    public final LazyDatabase database;
    public final Set keys;
    public final Clock clock;

    public KeySyncManager(Context context, String dbPath, Set keys, Clock clock, Executor executor) {
        DatabaseFactory factory = new DatabaseFactory(1, context, dbPath);
        this.database = new LazyDatabase(factory);
        this.keys = keys;
        this.executor = executor;
        this.clock = clock;
        this.context = context;
    }

    public Task fetchToken() {
        if (!ListsKt.isAvailable(context)) {
            // When the check fails, the caller gets an already completed task whose result is the
            // empty string.
            return TaskUtils.forResult("");
        }
        KeyTask task = new KeyTask(this, 0);
        return TaskUtils.submit(executor, task);
    }

    public void flushKeys() {
        // No task is submitted when keys is empty or the context check fails. In every case the
        // method returns without waiting.
        if (this.keys.size() <= 0) {
            TaskUtils.forResult(null);
        } else if (!ListsKt.isAvailable(context)) {
            TaskUtils.forResult(null);
        } else {
            KeyTask mTaskImplementation = new KeyTask(this, 1);
            TaskUtils.submit(executor, mTaskImplementation);
        }
    }
}
