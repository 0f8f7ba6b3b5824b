/*
 * Binds a MessageAttachment into a statement on message_attachment, chosen by kind: 0 deletes the
 * row keyed by messageId and attachmentId, and any other value runs an UPDATE OR ABORT keyed the
 * same way. Room compiles the createQuery SQL once and calls bind for each entity. bindEntity must
 * therefore fill exactly the slots of that query: two for the delete and four for the update.
 */
package app.persistence.dao;

import app.content.MessageAttachment;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageAttachmentWriter extends EntityDeletionOrUpdateAdapter
{
    public MessageAttachmentWriter(RoomDatabase appdatabase, int i)
    {
        super(appdatabase);
        kind = i;
    }

    @Override
    public final String createQuery()
    {
        switch (kind)
        {
        case 0:
            return "DELETE FROM `message_attachment` WHERE `messageId` = ? AND `attachmentId` = ?";

        default:
            return "UPDATE OR ABORT `message_attachment` SET `messageId` = ?,`attachmentId` = ? WHERE `messageId` = ? AND `attachmentId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlstatement, Object obj)
    {
        switch (kind)
        {
        case 0:
            // Both cases forward to bindEntity, which switches on kind again to choose the slot
            // layout.
            bindEntity(sqlstatement, (MessageAttachment)obj);
            break;

        default:
            bindEntity(sqlstatement, (MessageAttachment)obj);
            break;
        }
    }

    public final void bindEntity(SupportSQLiteStatement sqlstatement, MessageAttachment messageattachment)
    {
        switch (kind)
        {
        case 0:
            // A null part of the key binds NULL, and a comparison with NULL is never true, so such
            // an entity deletes nothing.
            if (messageattachment.messageId == null)
            {
                sqlstatement.bindNull(1);
            } else
            {
                sqlstatement.bindString(1, messageattachment.messageId);
            }
            if (messageattachment.attachmentId == null)
            {
                sqlstatement.bindNull(2);
                return;
            } else
            {
                sqlstatement.bindString(2, messageattachment.attachmentId);
                return;
            }

        default:
            String messageId;
            String attachmentId;
            if (messageattachment.messageId == null)
            {
                sqlstatement.bindNull(1);
            } else
            {
                sqlstatement.bindString(1, messageattachment.messageId);
            }
            if (messageattachment.attachmentId == null)
            {
                sqlstatement.bindNull(2);
            } else
            {
                sqlstatement.bindString(2, messageattachment.attachmentId);
            }
            // Slots 3 and 4 repeat the key for the WHERE clause. Because SET writes the same two
            // values, a matched row keeps its contents, though SQLite still counts it as changed.
            messageId = messageattachment.messageId;
            if (messageId == null)
            {
                sqlstatement.bindNull(3);
            } else
            {
                sqlstatement.bindString(3, messageId);
            }
            attachmentId = messageattachment.attachmentId;
            if (attachmentId == null)
            {
                sqlstatement.bindNull(4);
                return;
            } else
            {
                sqlstatement.bindString(4, attachmentId);
                return;
            }
        }
    }

    public final int kind;
}
