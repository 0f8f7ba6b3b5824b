/*
 * Gives Room the SQL for a shared statement on the page table, chosen by kind. Kind 0 deletes all
 * rows of one localType, and any other value sets subscribed and userSubscriptionsCount for one
 * id, bound in slots 1 to 3.
 */
package app.persistence.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class PageStatement extends SharedSQLiteStatement
{
    public PageStatement(RoomDatabase coyomemorydatabase, int i)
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
            return "DELETE FROM page WHERE localType = ?";

        default:
            return "UPDATE page SET subscribed = ?, userSubscriptionsCount = ?  WHERE id = ?";
        }
    }

    public final int kind;
}
