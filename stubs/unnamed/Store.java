// Stand-in for Room's RoomDatabase: the open SQLite database behind the DAOs.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class Store {
    public final SQLiteDatabase db;

    protected Store(SQLiteDatabase db) {
        this.db = db;
    }
}
