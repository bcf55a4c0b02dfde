// Stand-in for WorkManager's Room-generated WorkProgressDao_Impl (androidx.work.impl.model), under its obfuscated name.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class c53 {
    public final WorkDatabase_Impl database;

    public c53(WorkDatabase_Impl database) {
        this.database = database;
    }
}
