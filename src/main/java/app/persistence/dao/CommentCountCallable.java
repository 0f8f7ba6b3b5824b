/*
 * call() forwards to queryCount for every variant, and queryCount acquires the chosen shared
 * statement from the EntityDao. It runs the statement inside a transaction on the dao's database
 * and returns its count boxed as Integer. The outer finally gives the statement back to the shared
 * pool even when the transaction fails.
 */
package app.persistence.dao;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

// Runs one of the dao's two shared statements in a transaction and returns the affected row count
public final class CommentCountCallable implements Callable {
    /**
     * 0 runs the dao's updateStatementKind0 and any other value runs updateStatementKind1.
     */
    public final int variant;
    /**
     * Source of both shared statements and of the database their transactions run on.
     */
    public final EntityDao dao;

    public CommentCountCallable(EntityDao entityDao, int i) {
        this.variant = i;
        this.dao = entityDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both cases call the same method; the real choice happens inside queryCount.
        switch (this.variant) {
            case 0:
                return queryCount();
            default:
                return queryCount();
        }
    }

    public final Integer queryCount() {
        switch (this.variant) {
            case 0:
                SharedSQLiteStatement sharedSqlStatement = this.dao.updateStatementKind0;
                RoomDatabase __db = this.dao.database;
                // Acquired before the transaction starts and released in the outer finally, after
                // endTransaction has run.
                SupportSQLiteStatement sqlStatement = sharedSqlStatement.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        Integer count = Integer.valueOf(sqlStatement.executeUpdateDelete());
                        // Marked successful only after the statement ran, so an exception makes
                        // endTransaction roll back.
                        __db.setTransactionSuccessful();
                        return count;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    sharedSqlStatement.release(sqlStatement);
                }
            default:
                // Every variant other than 0 uses the second statement with the same transaction
                // pattern.
                SharedSQLiteStatement sharedSqlStatement2 = this.dao.updateStatementKind1;
                RoomDatabase appDatabase = this.dao.database;
                SupportSQLiteStatement sqlStatement2 = sharedSqlStatement2.acquire();
                try {
                    appDatabase.beginTransaction();
                    try {
                        Integer count2 = Integer.valueOf(sqlStatement2.executeUpdateDelete());
                        appDatabase.setTransactionSuccessful();
                        return count2;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    sharedSqlStatement2.release(sqlStatement2);
                }
        }
    }
}
