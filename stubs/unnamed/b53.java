// Stand-in for WorkManager's Room-generated WorkNameDao_Impl (androidx.work.impl.model), under its obfuscated name.
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class b53 {
    public final WorkDatabase_Impl database;

    public b53(WorkDatabase_Impl database) {
        this.database = database;
    }
}
