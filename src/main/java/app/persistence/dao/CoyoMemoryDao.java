package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.content.PollAnswer;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the memory database. Each write runs inside its own transaction, so a batch either
 * commits fully or rolls back.
 */
public final class CoyoMemoryDao extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter newColleagueUpsertAdapter;
    public final PollAnswerDeletionOrUpdateAdapter newColleagueInsertAdapter;
    public final PollAnswerUpdateStatement deleteAdapter;
    public final PollAnswerUpdateStatement deleteByIdAdapter;

    public CoyoMemoryDao(CoyoMemoryDatabase coyoMemoryDatabase) {
        this.database = coyoMemoryDatabase;
        this.newColleagueUpsertAdapter = new MultiEntityInsertionAdapter(this, coyoMemoryDatabase, 7);
        // This adapter is built with mode 0 but never stored.
        new PollAnswerDeletionOrUpdateAdapter(coyoMemoryDatabase, 0);
        this.newColleagueInsertAdapter = new PollAnswerDeletionOrUpdateAdapter(coyoMemoryDatabase, 1);
        this.deleteAdapter = new PollAnswerUpdateStatement(coyoMemoryDatabase, 0);
        this.deleteByIdAdapter = new PollAnswerUpdateStatement(coyoMemoryDatabase, 1);
    }

    /**
     * Single-entity handle call. The transaction is always ended in finally, and it rolls back
     * unless setTransactionSuccessful was reached.
     */
    @Override
    public final void update(Object o) {
        PollAnswer pollAnswer = (PollAnswer) o;
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.newColleagueInsertAdapter.handle(pollAnswer);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Applies the whole list in one transaction, so a failure partway through leaves no rows
     * changed.
     */
    @Override
    public final void update(ArrayList arrayList) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.newColleagueInsertAdapter.handleMultiple(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Wraps the inherited batch logic in one transaction. Unlike the other writes, it does not
     * call assertOpen first.
     */
    @Override
    public final void upsert(List list) {
        this.database.beginTransaction();
        try {
            super.upsert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the row id from the insert. The id is returned only after the transaction is marked
     * successful.
     */
    @Override
    public final long insert(Object o) {
        PollAnswer pollAnswer = (PollAnswer) o;
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            long rowId = this.newColleagueUpsertAdapter.insertAndReturnId(pollAnswer);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns one row id per input entity, in input order, all committed together.
     */
    @Override
    public final List insert(List list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            List rowIds = this.newColleagueUpsertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return rowIds;
        } finally {
            this.database.endTransaction();
        }
    }
}
