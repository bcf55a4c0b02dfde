// Stand-in for WorkManager's Room-generated DependencyDao_Impl (androidx.work.impl.model), under its obfuscated name.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class o80 {
    public final WorkDatabase_Impl database;

    public o80(WorkDatabase_Impl database) {
        this.database = database;
    }
}
