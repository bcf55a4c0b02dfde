// Stand-in for WorkManager's Room-generated SystemIdInfoDao_Impl (androidx.work.impl.model), under its obfuscated name.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class an2 {
    public final WorkDatabase_Impl database;

    public an2(WorkDatabase_Impl database) {
        this.database = database;
    }
}
