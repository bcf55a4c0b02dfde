// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase companion: getThreadSessionMethod lazily holds
// SQLiteDatabase.getThreadSession (LazyProvider kind 6).
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FrameworkSQLiteDatabase {
    public static final Lazy getThreadSessionMethod = LazyKt.lazy(() -> new LazyProvider(6).invoke());
}
