// Stand-in for Room's DBUtil.performBlocking: runs a DAO query on the store's database, in a transaction if asked.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class Transactions {
    public static Object execute(Store store, boolean readOnly, boolean inTransaction, LookupTask task) {
        SQLiteDatabase db = store.db;
        if (!inTransaction) {
            return task.run(db);
        }
        db.beginTransaction();
        try {
            Object result = task.run(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
