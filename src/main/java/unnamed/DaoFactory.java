/*
 * Builds a DAO over the shared WorkDatabase_Impl each time invoke runs. Index 0 to 5 selects the
 * work spec, dependency, tag, system id, name or progress DAO, and any other index yields a
 * LongLookup.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0 {
    public final int index;
    public final WorkDatabase_Impl database;

    /**
     * The database comes first and the type second; the type is stored as index.
     */
    public DaoFactory(WorkDatabase_Impl db, int type) {
        this.index = type;
        this.database = db;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new instance, and none is kept here.
        switch (this.index) {
            case 0: return new WorkSpecDaoImpl(this.database);
            case 1: return new DependencyDaoImpl(this.database);
            case 2: return new WorkTagDaoImpl(this.database);
            case 3: return new SystemIdInfoDaoImpl(this.database);
            case 4: return new WorkNameDaoImpl(this.database);
            case 5: return new WorkProgressDaoImpl(this.database);
            default: return new LongLookup(this.database);
        }
    }
}
