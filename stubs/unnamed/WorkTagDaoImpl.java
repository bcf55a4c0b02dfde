// Stand-in for WorkManager's Room-generated WorkTagDao_Impl (androidx.work.impl.model).
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkTagDaoImpl {
    public final WorkDatabase_Impl database;

    public WorkTagDaoImpl(WorkDatabase_Impl database) {
        this.database = database;
    }
}
