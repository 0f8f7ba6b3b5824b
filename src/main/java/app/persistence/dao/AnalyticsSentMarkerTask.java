/*
 * A Callable with two jobs. The kind is fixed by which constructor ran. Kind 0, built from an
 * AnalyticsContextDao, updates analytics_data so every id in the list gets sentToServer 1 and
 * sentToServerDate set to the timestamp; it runs in a transaction on the DAO's database and
 * returns Unit. Kind 1, built from a CrashLogWriter, writes the timestamp and string to the
 * writer's log file unless its exception handler is currently handling, and returns null.
 */
package app.persistence.dao;

import crash.CrashLogWriter;
import crash.ExceptionHandler;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import lang.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.util.PrimitiveHashHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class AnalyticsSentMarkerTask implements Callable {
    public final int kind;
    public final Object owner;
    public final long timestamp;
    /**
     * An ArrayList of ids for kind 0 or a String for kind 1. call casts it according to kind.
     */
    public final Object payload;

    public AnalyticsSentMarkerTask(AnalyticsContextDao analyticsContextDao, ArrayList arrayList, long j) {
        this.kind = 0;
        this.owner = analyticsContextDao;
        this.payload = arrayList;
        this.timestamp = j;
    }

    public AnalyticsSentMarkerTask(CrashLogWriter crashLogWriter, long j, String str) {
        this.kind = 1;
        this.owner = crashLogWriter;
        this.timestamp = j;
        this.payload = str;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        long j = this.timestamp;
        Object obj = this.payload;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // Example: three ids give "UPDATE ... WHERE id in (?,?,?) ". Placeholder 1 is the
                // date, and 2 to 4 are the ids.
                StringBuilder sbQ = PrimitiveHashHelper.builderOf("UPDATE analytics_data SET sentToServer=1, sentToServerDate =? WHERE id in (");
                StringUtil.appendPlaceholders(sbQ, ((List) obj).size());
                sbQ.append(") ");
                String string = sbQ.toString();
                AnalyticsContextDao analyticsContextDao = (AnalyticsContextDao) obj2;
                // The statement is compiled fresh on each call because its placeholder count
                // depends on the list size.
                SupportSQLiteStatement sqlStatementE = analyticsContextDao.database.compileStatement(string);
                sqlStatementE.bindLong(1, j);
                Iterator it = ((List) obj).iterator();
                // Ids start at index 2 because index 1 holds the timestamp.
                int i2 = 2;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // A null id is bound as SQL NULL.
                    if (str == null) {
                        sqlStatementE.bindNull(i2);
                    } else {
                        sqlStatementE.bindString(i2, str);
                    }
                    i2++;
                }
                RoomDatabase appDatabase = analyticsContextDao.database;
                appDatabase.beginTransaction();
                try {
                    sqlStatementE.executeUpdateDelete();
                    ((AnalyticsContextDao) obj2).database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase.endTransaction();
                }
            default:
                CrashLogWriter crashLogWriter = (CrashLogWriter) obj2;
                ExceptionHandler exceptionHandler = crashLogWriter.exceptionHandler;
                // A null handler counts as not handling. The write is skipped only while
                // handling.get() is true.
                if (exceptionHandler == null || !exceptionHandler.handling.get()) {
                    crashLogWriter.logManager.logFile.write(j, (String) obj);
                }
                return null;
        }
    }
}
