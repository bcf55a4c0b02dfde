// Stand-in for WorkManager's WorkDatabase (androidx.work.impl).
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import unnamed.Store;

/**
 * Unlike WorkManager's class, which extends RoomDatabase, this stub wraps a given SQLiteDatabase.
 */
public abstract class WorkDatabase extends Store {
    protected WorkDatabase(SQLiteDatabase db) {
        super(db);
    }
}
