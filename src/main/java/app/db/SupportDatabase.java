/*
 * Database handle that is closed through Closeable. It offers transactions (begin, mark
 * successful, end), plain and parameterised SQL execution, queries that return a Cursor, and
 * compiling SQL into reusable SqlStatement objects. It also reports whether the handle is open and
 * whether the calling thread holds its lock.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {

    void beginTransaction();

    void execSql(String s, Object[] arg);

    void endTransaction();

    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);

    Cursor query(String query);

    void setTransactionSuccessful();

    Cursor query(SqliteQuery query, CancellationSignal signal);

    boolean inTransaction();

    void release();

    boolean isOpen();

    boolean isDbLockedByCurrentThread();

    void setVersion(int newVersion);

    void executeSqlPlain(String sql);

    SqlStatement compileStatement(String sql);

    Cursor rawQuery(SqliteQuery query);
}
