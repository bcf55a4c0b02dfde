// Stand-in for WorkManager's Room-generated WorkProgressDao_Impl (androidx.work.impl.model).
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkProgressDaoImpl {
    public final WorkDatabase_Impl database;

    /**
     * Only holds the database; no queries.
     */
    public WorkProgressDaoImpl(WorkDatabase_Impl database) {
        this.database = database;
    }
}
