// Stand-in for WorkManager's Room-generated DependencyDao_Impl (androidx.work.impl.model).
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DependencyDaoImpl {
    public final WorkDatabase_Impl database;

    public DependencyDaoImpl(WorkDatabase_Impl database) {
        this.database = database;
    }
}
