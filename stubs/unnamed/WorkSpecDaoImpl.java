// Stand-in for WorkManager's Room-generated WorkSpecDao_Impl (androidx.work.impl.model).
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkSpecDaoImpl {
    public final WorkDatabase_Impl database;

    /**
     * Only holds the database; no queries.
     */
    public WorkSpecDaoImpl(WorkDatabase_Impl database) {
        this.database = database;
    }
}
