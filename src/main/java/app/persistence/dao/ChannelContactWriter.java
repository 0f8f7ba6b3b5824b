/*
 * Binds a ChannelContact into one of two statements on channel_contact, chosen by kind: 0 deletes
 * the row keyed by channelId and contactId, and any other value updates that row. Room's
 * EntityDeletionOrUpdateAdapter calls createQuery to compile the SQL, then calls bind for each
 * entity passed to handle or handleMultiple. The slots filled in bindEntity must therefore match
 * the placeholder numbering of the chosen query.
 */
package app.persistence.dao;

import app.content.ChannelContact;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelContactWriter extends EntityDeletionOrUpdateAdapter
{
    public ChannelContactWriter(RoomDatabase appdatabase, int i)
    {
        super(appdatabase);
        // kind is fixed at construction, so one instance only ever produces one statement.
        kind = i;
    }

    @Override
    public final String createQuery()
    {
        switch (kind)
        {
        case 0:
            return "DELETE FROM `channel_contact` WHERE `channelId` = ? AND `contactId` = ?";

        default:
            // OR ABORT makes a constraint violation fail this statement and undo its changes. Any
            // kind other than 0 lands here, so 1 and, for example, 7 build the same UPDATE.
            return "UPDATE OR ABORT `channel_contact` SET `channelId` = ?,`contactId` = ?,`active` = ?,`deleted` = ? WHERE `channelId` = ? AND `contactId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlstatement, Object obj)
    {
        // Both cases forward to bindEntity, which makes its own switch on kind.
        switch (kind)
        {
        case 0:
            bindEntity(sqlstatement, (ChannelContact)obj);
            break;

        default:
            bindEntity(sqlstatement, (ChannelContact)obj);
            break;
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqlstatement, ChannelContact channelcontact)
    {
        switch (kind)
        {
        case 0:
            // Slots 1 and 2 form the WHERE key. A null id binds NULL and so matches no row.
            if (channelcontact.channelId == null)
            {
                sqlstatement.bindNull(1);
            } else
            {
                sqlstatement.bindString(1, channelcontact.channelId);
            }
            if (channelcontact.contactId == null)
            {
                sqlstatement.bindNull(2);
                return;
            } else
            {
                sqlstatement.bindString(2, channelcontact.contactId);
                return;
            }

        default:
            String channelId;
            String contactId;
            if (channelcontact.channelId == null)
            {
                sqlstatement.bindNull(1);
            } else
            {
                sqlstatement.bindString(1, channelcontact.channelId);
            }
            if (channelcontact.contactId == null)
            {
                sqlstatement.bindNull(2);
            } else
            {
                sqlstatement.bindString(2, channelcontact.contactId);
            }
            // Boolean columns are stored as integers: true becomes 1, false 0, and a null Boolean
            // stays NULL. For example, active true with deleted null binds 1 to slot 3 and NULL to
            // slot 4.
            Boolean active = channelcontact.active;
            Integer activeValue;
            if (active == null)
            {
                activeValue = null;
            } else
            {
                activeValue = Integer.valueOf(active.booleanValue() ? 1 : 0);
            }
            if (activeValue == null)
            {
                sqlstatement.bindNull(3);
            } else
            {
                sqlstatement.bindLong(3, activeValue.intValue());
            }
            Boolean deleted = channelcontact.deleted;
            Integer deletedValue;
            if (deleted == null)
            {
                deletedValue = null;
            } else
            {
                deletedValue = Integer.valueOf(deleted.booleanValue() ? 1 : 0);
            }
            if (deletedValue == null)
            {
                sqlstatement.bindNull(4);
            } else
            {
                sqlstatement.bindLong(4, deletedValue.intValue());
            }
            // Slots 5 and 6 repeat the key for the WHERE clause. Because SET writes the same
            // values, the key columns keep their values and only active and deleted change.
            channelId = channelcontact.channelId;
            if (channelId == null)
            {
                sqlstatement.bindNull(5);
            } else
            {
                sqlstatement.bindString(5, channelId);
            }
            contactId = channelcontact.contactId;
            if (contactId == null)
            {
                sqlstatement.bindNull(6);
                return;
            } else
            {
                sqlstatement.bindString(6, contactId);
                return;
            }
        }
    }

    public final int kind;
}
