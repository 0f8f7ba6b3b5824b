/*
 * Binds PollAnswer entities for Room's delete-or-update adapter, keyed on the pair of widgetId and
 * optionId rather than on one id. Kind 0 deletes the answer matching both keys, and any other kind
 * rewrites all six columns of that answer. Room prepares the SQL from createQuery and calls bind
 * for each entity.
 */
package app.persistence.dao;

import app.content.PollAnswer;
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes poll answers through one of two statements chosen by kind; the binding order in
 * bindEntity must match the placeholder order of the SQL that createQuery returns for the same kind.
 */
public final class PollAnswerDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a poll answer by its key; any other value updates the whole row
    public final int kind;

    /**
     * The database goes to Room's base adapter, which prepares statements against it.
     */
    public PollAnswerDeletionOrUpdateAdapter(CoyoMemoryDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // The WHERE clause names widgetId before optionId, so the delete binds them in
                // that order.
                return "DELETE FROM `poll_answer` WHERE `widgetId` = ? AND `optionId` = ?";
            default:
                return "UPDATE OR ABORT `poll_answer` SET `optionId` = ?,`widgetId` = ?,`answer` = ?,`voteCount` = ?,`selected` = ?,`voteId` = ? WHERE `widgetId` = ? AND `optionId` = ?";
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqlStatement, PollAnswer pollAnswer) {
        switch (kind) {
            case 0:
                // A NULL in either key makes its equality test fail, so the delete then removes
                // nothing.
                if (pollAnswer.widgetId == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, pollAnswer.widgetId);
                }
                if (pollAnswer.optionId == null) {
                    sqlStatement.bindNull(2);
                    return;
                } else {
                    sqlStatement.bindString(2, pollAnswer.optionId);
                    return;
                }
            default:
                // The SET list starts with optionId and then widgetId, the reverse of the WHERE
                // order. Placeholders 1 and 2 therefore take optionId and widgetId, while 7 and 8
                // take widgetId and optionId.
                if (pollAnswer.optionId == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, pollAnswer.optionId);
                }
                if (pollAnswer.widgetId == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, pollAnswer.widgetId);
                }
                if (pollAnswer.answer == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, pollAnswer.answer);
                }
                if (pollAnswer.voteCount == null) {
                    sqlStatement.bindNull(4);
                } else {
                    // voteCount is widened from Integer to long; a null count stays NULL rather
                    // than 0.
                    sqlStatement.bindLong(4, (long) pollAnswer.voteCount.intValue());
                }
                // selected keeps three states: null becomes NULL, true becomes 1 and false becomes
                // 0.
                Integer selectedValue = pollAnswer.selected == null ? null : Integer.valueOf(pollAnswer.selected.booleanValue() ? 1 : 0);
                if (selectedValue == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(5, (long) selectedValue.intValue());
                }
                if (pollAnswer.voteId == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, pollAnswer.voteId);
                }
                // The keys bound again here select the row, so an update cannot move an answer to
                // a different widget or option; SET writes the same key values back.
                if (pollAnswer.widgetId == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, pollAnswer.widgetId);
                }
                if (pollAnswer.optionId == null) {
                    sqlStatement.bindNull(8);
                    return;
                } else {
                    sqlStatement.bindString(8, pollAnswer.optionId);
                    return;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object obj) {
        // Both kinds cast to PollAnswer, so any other type throws ClassCastException.
        switch (kind) {
            case 0:
                this.bindEntity(sqlStatement, (PollAnswer) obj);
                return;
            default:
                this.bindEntity(sqlStatement, (PollAnswer) obj);
                return;
        }
    }
}
