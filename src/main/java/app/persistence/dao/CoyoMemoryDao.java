/*
 * Reads and writes poll answer rows in a Room database. Writes go through adapters built in the
 * constructor, and each call runs in its own transaction on the shared database field. Reads bind
 * a RoomSQLiteQuery and run it at once through a PollVoteQueryCallable, whose kind number picks
 * how the cursor is mapped. The two setters acquire a shared statement, bind it and pass it to
 * run, which executes it and releases it.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import app.content.PollAnswer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class CoyoMemoryDao extends BaseDao {
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter newColleagueUpsertAdapter;
    public final PollAnswerDeletionOrUpdateAdapter newColleagueInsertAdapter;
    public final PollAnswerUpdateStatement deleteAdapter;
    public final PollAnswerUpdateStatement deleteByIdAdapter;

    public CoyoMemoryDao(CoyoMemoryDatabase coyoMemoryDatabase) {
        this.database = coyoMemoryDatabase;
        this.newColleagueUpsertAdapter = new MultiEntityInsertionAdapter(this, coyoMemoryDatabase, 7);
        new PollAnswerDeletionOrUpdateAdapter(coyoMemoryDatabase, 0);
        this.newColleagueInsertAdapter = new PollAnswerDeletionOrUpdateAdapter(coyoMemoryDatabase, 1);
        // Each shared statement hands out a compiled statement on acquire and expects it back
        // through release; run does the releasing for both setters.
        this.deleteAdapter = new PollAnswerUpdateStatement(coyoMemoryDatabase, 0);
        this.deleteByIdAdapter = new PollAnswerUpdateStatement(coyoMemoryDatabase, 1);
    }

    /**
     * The cast comes first, so an argument that is not a PollAnswer throws ClassCastException
     * before any transaction starts.
     */
    @Override
    public final void update(Object o) {
        PollAnswer pollAnswer = (PollAnswer) o;
        // Room throws here on the main thread unless the database was built to allow main-thread
        // queries, so callers must use a background thread.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.newColleagueInsertAdapter.handle(pollAnswer);
            // Success is marked only after handle returns, so an exception skips this line and
            // endTransaction in finally rolls the change back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The whole list is written in one transaction, so an exception on any element rolls back
     * every element's change.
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
     * The row id is held in a local and is returned only after finally has ended the transaction,
     * so the caller gets it once the commit is done.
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

    /** The widget's votes summed over its answers (PollVoteQueryCallable kind 0). */
    public final Integer getSumOfVotes(String widgetId) {
        // The second argument to acquire is the number of placeholders and must match the single ?
        // in the SQL; with no matching rows, SQL SUM yields NULL rather than 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(voteCount) FROM poll_answer WHERE widgetId = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        return (Integer) new PollVoteQueryCallable(this, query, 0).call();
    }

    /** The widget's answers (PollVoteQueryCallable kind 2). */
    @SuppressWarnings("unchecked")
    public final List<PollAnswer> getAnswersForWidget(String widgetId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM poll_answer WHERE widgetId = ?", 1);
        query.bindString(1, widgetId);
        this.database.assertNotSuspendingTransaction();
        return (List<PollAnswer>) new PollVoteQueryCallable(this, query, 2).call();
    }

    /** How many of the widget's answers have this selected state (PollVoteQueryCallable kind 3). */
    public final Integer getAnswerCount(String widgetId, boolean selected) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM poll_answer WHERE widgetId = ? AND selected = ?", 2);
        query.bindString(1, widgetId);
        // Booleans are stored as integers, so selected = true binds 1 and counts only the widget's
        // rows whose selected column is 1.
        query.bindLong(2, selected ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        return (Integer) new PollVoteQueryCallable(this, query, 3).call();
    }

    /** The widget's first answer with this selected state, or null (PollVoteQueryCallable kind 1). */
    public final PollAnswer getSelectedAnswer(String widgetId, boolean selected) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM poll_answer WHERE widgetId = ? AND selected = ? LIMIT 1", 2);
        query.bindString(1, widgetId);
        query.bindLong(2, selected ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        return (PollAnswer) new PollVoteQueryCallable(this, query, 1).call();
    }

    /** Statement kind 0 (deleteAdapter): the option's vote count. */
    public final void setVoteCount(int voteCount, String widgetId, String optionId) {
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        // The three values fill placeholders 1 to 3 in this order: vote count, widget id, option
        // id.
        statement.bindLong(1, voteCount);
        statement.bindString(2, widgetId);
        statement.bindString(3, optionId);
        run(this.deleteAdapter, statement);
    }

    /** Statement kind 1 (deleteByIdAdapter): whether the option is selected, with the vote's id. */
    public final void setVoted(boolean selected, String voteId, String widgetId, String optionId) {
        SupportSQLiteStatement statement = this.deleteByIdAdapter.acquire();
        statement.bindLong(1, selected ? 1 : 0);
        // bindString does not accept null, so a missing vote id is stored as SQL NULL through
        // bindNull.
        if (voteId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, voteId);
        }
        statement.bindString(3, widgetId);
        statement.bindString(4, optionId);
        run(this.deleteByIdAdapter, statement);
    }

    /**
     * Executes an already bound shared statement as one write transaction and hands it back to its
     * owner whether or not execution throws.
     */
    private void run(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Because this is in finally, the release happens after both success and failure, so
            // the shared statement is free for the next acquire.
            shared.release(statement);
        }
    }
}
