/*
 * Runs the DAO's shared deleteByIdAdapter statement once, inside one transaction, and returns
 * Kotlin's Unit. Four values are bound: a 1/0 flag followed by three nullable strings. The values
 * are stored at construction so the callable can run later on whichever thread executes it.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateFlagsCallable implements Callable {
    public final CoyoMemoryDao dao;
    public final boolean flag;
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public UpdateFlagsCallable(CoyoMemoryDao coyoMemoryDao, boolean z, String str, String str2, String str3) {
        this.dao = coyoMemoryDao;
        this.flag = z;
        this.firstValue = str;
        this.secondValue = str2;
        this.thirdValue = str3;
    }

    @Override
    public final Object call() {
        CoyoMemoryDao coyoMemoryDao = this.dao;
        SharedSQLiteStatement statement = coyoMemoryDao.deleteByIdAdapter;
        RoomDatabase appDatabase = coyoMemoryDao.database;
        SupportSQLiteStatement sqlStatement = statement.acquire();
        // The flag is bound as 1 for true and 0 for false; each null string below becomes NULL.
        sqlStatement.bindLong(1, (long) (this.flag ? 1 : 0));
        if (this.firstValue == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, this.firstValue);
        }
        if (this.secondValue == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, this.secondValue);
        }
        if (this.thirdValue == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, this.thirdValue);
        }
        // Values are bound before the transaction starts. The outer finally returns the statement
        // to its shared holder even when the update throws, and the inner finally rolls back if
        // setTransactionSuccessful was skipped.
        try {
            appDatabase.beginTransaction();
            try {
                sqlStatement.executeUpdateDelete();
                appDatabase.setTransactionSuccessful();
            } finally {
                appDatabase.endTransaction();
            }
        } finally {
            statement.release(sqlStatement);
        }
        return kotlin.Unit.INSTANCE;
    }
}
