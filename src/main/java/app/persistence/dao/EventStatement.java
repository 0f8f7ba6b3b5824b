/*
 * Gives Room the SQL for a shared statement on the event table, chosen by kind. Kind 0 sets status
 * and attendingCount for one id, with slots 1, 2 and 3 in that order, and any other value deletes
 * every event row.
 */
package app.persistence.dao;

import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase;

import androidx.room.SharedSQLiteStatement;

public final class EventStatement extends SharedSQLiteStatement
{
    public EventStatement(CoyoMemoryDatabase coyomemorydatabase, int i)
    {
        super(coyomemorydatabase);
        kind = i;
    }

    @Override
    public final String createQuery()
    {
        switch (kind)
        {
        case 0:
            return "UPDATE event SET status = ?,attendingCount = ?  WHERE id= ?";

        default:
            return "DELETE FROM event";
        }
    }

    public final int kind;
}
