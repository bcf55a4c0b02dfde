// Stand-in for datatransport's SQLiteEventStore: its database and its wall clock.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventStore {
    public final SQLiteOpenHelper helper;
    public final Clock clock;

    public EventStore(SQLiteOpenHelper helper, Clock clock) {
        this.helper = helper;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        // Unlike datatransport, gives up at once if locked.
        return helper.getWritableDatabase();
    }

    public interface Clock {
        long getTime();
    }
}
