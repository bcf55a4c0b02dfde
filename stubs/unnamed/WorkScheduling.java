// Stand-in for WorkManager's Schedulers.schedule (androidx.work.impl): one scheduling pass. The enqueued work specs
// whose scheduling was not yet requested are marked requested, then their ids go to every scheduler in the list.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkScheduling {
    public static final int ENQUEUED = 0;
    public static final long NOT_REQUESTED = -1;

    public static void schedule(WorkConfig configuration, WorkDatabase database, List schedulers) {
        SQLiteDatabase db = database.db;
        List<String> ids = new ArrayList<>();
        db.beginTransaction();
        try {
            try (Cursor cursor = db.rawQuery("SELECT id FROM WorkSpec WHERE state = ? AND schedule_requested_at = ?",
                    new String[]{String.valueOf(ENQUEUED), String.valueOf(NOT_REQUESTED)})) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                }
            }
            long now = System.currentTimeMillis();
            for (String id : ids) {
                db.execSQL("UPDATE WorkSpec SET schedule_requested_at = ? WHERE id = ?", new Object[]{now, id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (ids.isEmpty()) {
            return;
        }
        String[] eligible = ids.toArray(new String[0]);
        for (Object scheduler : schedulers) {
            ((WorkScheduler) scheduler).schedule(eligible);
        }
    }
}
