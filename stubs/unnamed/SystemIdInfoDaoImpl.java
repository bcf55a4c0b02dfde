// Stand-in for WorkManager's Room-generated SystemIdInfoDao_Impl (androidx.work.impl.model).
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Only the database, no queries.
 */
public final class SystemIdInfoDaoImpl {
    public final WorkDatabase_Impl database;

    public SystemIdInfoDaoImpl(WorkDatabase_Impl database) {
        this.database = database;
    }
}
