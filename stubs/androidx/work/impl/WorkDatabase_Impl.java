// Stand-in for WorkManager's Room-generated WorkDatabase_Impl (androidx.work.impl): creates the tables its DAOs and
// the scheduling pass read, the work-spec table with only the columns that pass uses.
package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

public final class WorkDatabase_Impl extends WorkDatabase {
    public WorkDatabase_Impl(SQLiteDatabase db) {
        super(db);
        db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, "
                + "`schedule_requested_at` INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(`id`))");
    }
}
