// Stand-in for Room DAO query lambdas as R8 merged them; kind 4 is PreferenceDao_Impl.getLongValue(key).
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LookupTask {
    public final String argument;
    public final int kind;

    public LookupTask(String argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    public Object run(SQLiteDatabase db) {
        if (this.kind != 4) {
            throw new IllegalArgumentException("Unknown lookup kind " + this.kind);
        }
        try (Cursor cursor = db.rawQuery("SELECT long_value FROM Preference where `key`=?", new String[] {this.argument})) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        }
    }
}
