// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase companion, under its obfuscated name: s lazily holds
// SQLiteDatabase.getThreadSession (LazyProvider kind 6).
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class tr0 {
    public static final Lazy s = LazyKt.lazy(() -> new LazyProvider(6).invoke());
}
