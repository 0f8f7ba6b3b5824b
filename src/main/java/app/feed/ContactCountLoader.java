/*
 * Counts contacts with a Room query. invoke creates a fresh instance holding the captured
 * repository and filter. invokeSuspend acquires a one-argument query, binds the filter, runs it on
 * the DAO's database, reads the single count and returns it boxed.
 */
package app.feed;

import android.database.Cursor;
import androidx.lifecycle.QueryRunner;
import app.persistence.dao.ContactDao2;
import client.connect.RoomSqlFactory;
import d9.RoomDatabase;
import d9.RoomSQLiteQuery;
import fq.ResultKt;
import fq.Unit;
import kotlinx.coroutines.CoroutineScope;
import kq.Continuation;
import lq.IntrinsicsKt;
import mq.Boxing;
import mq.SuspendLambda;
import tq.Function2;

import java.util.TreeMap;

/** Counts the active contacts matching the filter. */
public final class ContactCountLoader extends SuspendLambda implements Function2 {
    public final String filter;
    public final ContactSearchRepository source;

    public ContactCountLoader(ContactSearchRepository contactSearchRepository, String filter, Continuation continuation) {
        super(2, continuation);
        this.source = contactSearchRepository;
        this.filter = filter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ContactCountLoader(this.source, this.filter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(value);
        ContactDao2 contactDao = this.source.getDao();
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Acquires a pooled statement with one bind slot; that slot is the whole condition after
        // AND, so the filter is bound as a parameter rather than spliced into the SQL.
        RoomSQLiteQuery query = RoomSqlFactory.acquire(1, "SELECT COUNT(1) FROM contact WHERE active = 1 AND ?");
        String filter = this.filter;
        // A null filter is bound as SQL NULL, which makes the WHERE condition NULL, so no row is
        // counted and the result is 0.
        if (filter == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filter);
        }
        RoomDatabase database = contactDao.database;
        // Fails fast when called within a suspending transaction, because the following query runs
        // synchronously on the calling thread.
        database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.query(database, query, false);
        int count;
        try {
            // COUNT yields one row; if the cursor is still empty, the count falls back to 0.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Closing the cursor and releasing the query run even if reading throws, so the
            // statement goes back to the pool.
            cursor.close();
            query.release();
        }
        // Boxed because the lambda returns Object.
        return Boxing.boxInt(count);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContactCountLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
