// Stand-in for WorkManager's Room-generated WorkNameDao_Impl (androidx.work.impl.model).
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkNameDaoImpl {
    public final WorkDatabase_Impl database;

    /**
     * Only holds the database; no queries.
     */
    public WorkNameDaoImpl(WorkDatabase_Impl database) {
        this.database = database;
    }
}
