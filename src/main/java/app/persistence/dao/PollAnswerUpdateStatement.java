/*
 * Prepares one of two shared poll_answer updates, each matching an answer by widgetId and
 * optionId: kind 0 sets its vote count, and any other kind sets the selected flag and vote id.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PollAnswerUpdateStatement extends SharedSQLiteStatement {
    // selects which update statement this instance prepares
    public final int kind;

    public PollAnswerUpdateStatement(CoyoMemoryDatabase coyoMemoryDatabase, int i) {
        super(coyoMemoryDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Callers bind in placeholder order: the new value or values first, then widgetId, then
        // optionId.
        switch (this.kind) {
            case 0:
                return "UPDATE poll_answer SET voteCount = ? WHERE widgetId = ? AND optionId = ?";
            default:
                return "UPDATE poll_answer SET selected = ?, voteId= ? WHERE widgetId = ? AND optionId =?";
        }
    }
}
